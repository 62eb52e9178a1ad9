/*
 * Checks which outcome each close method yields for each SR state, by its return value or
 * exception and by the SR as ProxyStandIn holds it afterwards. The proxy rule reloads ProxyStandIn
 * before every test, so removals and closes in one test never reach another, but within a test
 * later calls see earlier changes. held builds every ticket the same way, and closed and removed
 * read the SR straight from ProxyStandIn's memory rather than through DorbeRa, so each check sees
 * what the proxy actually stored.
 */
package dorbera;

import static dorbera.DorbeRaTest.codes;
import static dorbera.DorbeRaTest.ticket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

import dorbera.exceptions.FailedToCloseException;
import dorbera.exceptions.FoundClosedException;
import siebel.TicketSiebel;
import standin.ProxyStandIn;

/**
 * The decisions of closeTicket_DSL_forControl, closeSiebelTicket, closeSiebelTicket_AUMS and
 * closeSiebelTicket_DSL, by the state of the seeded SRs in the proxy stand-in.
 */
public class CloseDecisionsTest {

    /**
     * SR numbers the assertions expect ProxyStandIn to hold at start; the names give the state,
     * but only the assertions below fix what each state leads to.
     */
    static final String CLOSED = "1-100000000001";
    static final String TO_CHECK = "1-100000000002";
    static final String NO_ACTIVITIES = "1-100000000003";
    static final String WAITING_OWNER_LISTED = "1-100000000004";
    static final String WAITING_OWNER_OTHER = "1-100000000005";
    static final String THIRD_LEVEL_RUNNING = "1-100000000006";
    static final String THIRD_LEVEL_WAITING_SPARE = "1-100000000007";

    @Rule
    public final DorbeRaTest.Proxy proxy = new DorbeRaTest.Proxy();

    /**
     * A ticket for the SR with manage mode YES, empty SiebelParameters and the single element
     * 16796, the code that removed looks for.
     */
    private static TicketSiebel held(String sr) {
        return ticket(sr, "16796");
    }

    /**
     * True when the SR's stored status equals ProxyStandIn.CLOSED; an SR number ProxyStandIn does
     * not hold throws NullPointerException, since sr then returns null.
     */
    private static boolean closed(String sr) {
        return ProxyStandIn.CLOSED.equals(ProxyStandIn.sr(sr).status);
    }

    /**
     * True once 16796 is gone from the SR's stored elements, whatever other codes remain.
     */
    private static boolean removed(String sr) {
        return !codes(sr).contains("16796");
    }

    @Test
    public void forControlRemovesOrNotByState() {
        // With manage mode NO the call is expected to return true and remove the element.
        TicketSiebel manageNo = held(WAITING_OWNER_LISTED);
        manageNo.setManageMODE(DorbeRa.manageMODE_NO);
        assertTrue(DorbeRa.closeTicket_DSL_forControl(manageNo));
        assertTrue(removed(WAITING_OWNER_LISTED));

        // A closed SR is expected to count as handled, returning true, while keeping its element.
        assertTrue(DorbeRa.closeTicket_DSL_forControl(held(CLOSED)));
        assertFalse(removed(CLOSED));
        assertTrue(DorbeRa.closeTicket_DSL_forControl(held(TO_CHECK)));
        assertTrue(removed(TO_CHECK));
        // Only the ticket's own code 16796 is removed; the SR's other element 20001 stays.
        assertTrue(DorbeRa.closeTicket_DSL_forControl(held(NO_ACTIVITIES)));
        assertEquals(Arrays.asList("20001"), codes(NO_ACTIVITIES));
        assertTrue(DorbeRa.closeTicket_DSL_forControl(held(WAITING_OWNER_OTHER)));
        assertTrue(removed(WAITING_OWNER_OTHER));
        assertTrue(DorbeRa.closeTicket_DSL_forControl(held(THIRD_LEVEL_RUNNING)));
        assertTrue(removed(THIRD_LEVEL_RUNNING));
        // The one SR state in this test where forControl answers false and keeps the element.
        assertFalse(DorbeRa.closeTicket_DSL_forControl(held(THIRD_LEVEL_WAITING_SPARE)));
        assertFalse(removed(THIRD_LEVEL_WAITING_SPARE));
        // An SR number ProxyStandIn does not hold gives false rather than an exception.
        assertFalse(DorbeRa.closeTicket_DSL_forControl(held("1-42")));
    }

    @Test
    public void closeSiebelTicketClosesOrNotByState() throws Exception {
        // An SR already closed is expected to throw FoundClosedException rather than return false.
        assertThrows(FoundClosedException.class, () -> DorbeRa.closeSiebelTicket(held(CLOSED), null, null));

        // The second and third arguments are expected to reach the SR as its inventory and its
        // technical department, read back below through retrieveSR_info.
        assertTrue(DorbeRa.closeSiebelTicket(held(TO_CHECK), "DSLAM", "FIELD-ATHENS-TELECOM"));
        assertTrue(closed(TO_CHECK));
        assertEquals("FIELD-ATHENS-TELECOM", DorbeRa.retrieveSR_info(TO_CHECK).getTechnicalDepartment());
        assertEquals("DSLAM", DorbeRa.retrieveSR_info(TO_CHECK).getInventory());

        // Null inventory and department still let the SR close.
        assertTrue(DorbeRa.closeSiebelTicket(held(NO_ACTIVITIES), null, null));
        assertTrue(closed(NO_ACTIVITIES));
        // False here means the SR was left open, not that a call failed.
        assertFalse(DorbeRa.closeSiebelTicket(held(WAITING_OWNER_LISTED), null, null));
        assertFalse(closed(WAITING_OWNER_LISTED));
        assertTrue(DorbeRa.closeSiebelTicket(held(WAITING_OWNER_OTHER), null, null));
        assertTrue(closed(WAITING_OWNER_OTHER));
        assertFalse(DorbeRa.closeSiebelTicket(held(THIRD_LEVEL_RUNNING), null, null));
        assertFalse(closed(THIRD_LEVEL_RUNNING));
    }

    @Test
    public void closeSiebelTicketFailsWhenTheCloseFails() {
        // ProxyStandIn refuses a close whose ticket has no SiebelParameters, and closeSiebelTicket
        // is expected to turn that refusal into FailedToCloseException, leaving the SR open.
        TicketSiebel noParameters = held(NO_ACTIVITIES);
        noParameters.setSiebelParameters(null);
        assertThrows(FailedToCloseException.class, () -> DorbeRa.closeSiebelTicket(noParameters, null, null));
        assertFalse(closed(NO_ACTIVITIES));
    }

    @Test
    public void closeAumsTicketByItsOwnRules() throws Exception {
        // Unlike closeSiebelTicket, a closed SR is expected to give true here instead of
        // FoundClosedException.
        assertTrue(DorbeRa.closeSiebelTicket_AUMS(held(CLOSED), null, null));
        // This SR, which closeSiebelTicket leaves open, is closed under the AUMS rules.
        assertTrue(DorbeRa.closeSiebelTicket_AUMS(held(WAITING_OWNER_LISTED), null, null));
        assertTrue(closed(WAITING_OWNER_LISTED));
        assertFalse(DorbeRa.closeSiebelTicket_AUMS(held(THIRD_LEVEL_RUNNING), null, null));
        assertFalse(closed(THIRD_LEVEL_RUNNING));
        assertFalse(DorbeRa.closeSiebelTicket_AUMS(held(THIRD_LEVEL_WAITING_SPARE), null, null));
        assertFalse(closed(THIRD_LEVEL_WAITING_SPARE));

        // Clearing the stored WFM reason is the only change between the false call and the true
        // call, so that reason alone keeps this SR open.
        ProxyStandIn.sr(THIRD_LEVEL_WAITING_SPARE).wfmReason = "";
        assertTrue(DorbeRa.closeSiebelTicket_AUMS(held(THIRD_LEVEL_WAITING_SPARE), null, null));
        assertTrue(closed(THIRD_LEVEL_WAITING_SPARE));
    }

    @Test
    public void closeDslTicketSetsManageModeAndRemoves() throws Exception {
        // With false as the last argument an open SR is expected to get manage mode NO and lose
        // 16796, yet stay open.
        assertTrue(DorbeRa.closeSiebelTicket_DSL(held(TO_CHECK), null, null, false));
        assertEquals("NO", ProxyStandIn.sr(TO_CHECK).manageMode);
        assertTrue(removed(TO_CHECK));
        assertFalse(closed(TO_CHECK));

        assertTrue(DorbeRa.closeSiebelTicket_DSL(held(WAITING_OWNER_OTHER), null, null, false));
        assertEquals("NO", ProxyStandIn.sr(WAITING_OWNER_OTHER).manageMode);
        assertTrue(removed(WAITING_OWNER_OTHER));
        assertFalse(DorbeRa.closeSiebelTicket_DSL(held(WAITING_OWNER_LISTED), null, null, false));
        assertFalse(removed(WAITING_OWNER_LISTED));

        // With true this SR keeps its element and with false it loses it. The manage mode left
        // null shows updateManageMode never reached ProxyStandIn, whose handler always stores a
        // string, at least an empty one.
        assertFalse(DorbeRa.closeSiebelTicket_DSL(held(THIRD_LEVEL_RUNNING), null, null, true));
        assertFalse(removed(THIRD_LEVEL_RUNNING));
        assertTrue(DorbeRa.closeSiebelTicket_DSL(held(THIRD_LEVEL_RUNNING), null, null, false));
        assertTrue(removed(THIRD_LEVEL_RUNNING));
        assertNull(ProxyStandIn.sr(THIRD_LEVEL_RUNNING).manageMode);

        // A ticket already in manage mode NO is expected to have its element removed even from a
        // closed SR.
        TicketSiebel manageNo = held(CLOSED);
        manageNo.setManageMODE(DorbeRa.manageMODE_NO);
        assertTrue(DorbeRa.closeSiebelTicket_DSL(manageNo, null, null, false));
        assertTrue(removed(CLOSED));
        // As with forControl, this SR's state gives false and keeps the element.
        assertFalse(DorbeRa.closeSiebelTicket_DSL(held(THIRD_LEVEL_WAITING_SPARE), null, null, false));
        assertFalse(removed(THIRD_LEVEL_WAITING_SPARE));
    }
}
