/*
 * Calls DorbeRa's public methods as a caller would, against ProxyStandIn, which the Proxy rule
 * starts before and stops after every test, so each test begins from the same SRs and sees only
 * its own changes. Tickets are built with ticket and element; results are read straight from
 * ProxyStandIn's memory through codes and ProxyStandIn.sr, and printed output is captured with
 * output. Some tests stop ProxyStandIn mid-test to see how DorbeRa reports an unreachable proxy;
 * the rule's after then calls stop again, which does nothing because the first stop already
 * cleared endpoint.
 */
package dorbera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

import dorbera.exceptions.CreateSR_OperationTimeoutException;
import dorbera.exceptions.RemoveNEs_OperationTimeoutException;
import dorbera.exceptions.RetrieveNEs_UnableToMapException;
import dorbera.exceptions.UpdateSR_OperationTimeoutException;
import siebel.ActivitySiebel;
import siebel.AlarmSiebel;
import siebel.NetworkElement;
import siebel.SiebelParameters;
import siebel.TicketSiebel;
import standin.ProxyStandIn;

/**
 * The jobs of DorbeRa, called as a caller calls them, against the proxy stand-in started fresh
 * from its seed for each test.
 */
public class DorbeRaTest {

    /**
     * SR numbers the assertions expect ProxyStandIn to hold at start; MAIN_SR is the SR whose
     * details main is expected to print.
     */
    static final String MAIN_SR = "1-191337052346";
    static final String CLOSED_SR = "1-100000000001";
    static final String OPEN_SR = "1-100000000003";
    static final String THIRD_LEVEL_SR = "1-100000000006";

    /** Starts the proxy stand-in fresh from its seed before each test and stops it after. */
    static class Proxy extends ExternalResource {
        @Override
        protected void before() {
            // start reloads every SR and element, so changes made by the previous test are
            // dropped.
            ProxyStandIn.start();
        }

        @Override
        protected void after() {
            ProxyStandIn.stop();
        }
    }

    @Rule
    public final Proxy proxy = new Proxy();

    /**
     * A NetworkElement with only its DSLAM code set, the key that ProxyStandIn and the local DSLAM
     * table both look up.
     */
    static NetworkElement element(String dslamCode) {
        NetworkElement element = new NetworkElement();
        element.setDslamCode(dslamCode);
        return element;
    }

    /**
     * A ticket for the SR, which may be null for calls that create an SR or map elements, with
     * manage mode YES, empty SiebelParameters and one element per code, in the order given.
     */
    static TicketSiebel ticket(String sr, String... dslamCodes) {
        TicketSiebel ticket = new TicketSiebel();
        ticket.setSR(sr);
        ticket.setManageMODE(DorbeRa.manageMODE_YES);
        ticket.setSiebelParameters(new SiebelParameters());
        for (String dslamCode : dslamCodes) {
            ticket.getElementsList().add(element(dslamCode));
        }
        return ticket;
    }

    /**
     * The DSLAM codes of the SR's stored elements in stored order, as an unmodifiable list; an SR
     * number ProxyStandIn does not hold throws NullPointerException.
     */
    static List<String> codes(String sr) {
        return ProxyStandIn.sr(sr).networkElements.stream().map(NetworkElement::getDslamCode).toList();
    }

    /**
     * Redirects System.out, or System.err when err is true, into a buffer while run runs, and
     * returns what was written. original must be the stream being replaced, because the finally
     * block restores it even when run throws. UTF-8 is used both to write and to read back, so
     * Greek text compares intact.
     */
    static String output(PrintStream original, Runnable run, boolean err) {
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(captured, true, StandardCharsets.UTF_8);
        if (err) System.setErr(stream); else System.setOut(stream);
        try {
            run.run();
        } finally {
            if (err) System.setErr(original); else System.setOut(original);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void mainPrintsTheSrAndTheDslamElementFromTheProxy() {
        // main takes no arguments; the assertions fix the exact printed form of the SR's status,
        // its TT Request activity status as a quoted key and value, its owner and the first
        // element's name.
        String out = output(System.out, () -> DorbeRa.main(new String[0]), false);
        assertTrue(out, out.contains("myRetrieveSRInfoObj.getStatus()=Ανοιχτό"));
        assertTrue(out, out.contains("\"activitySiebelStatusTTRequest\":\"Σε Εξέλιξη\""));
        assertTrue(out, out.contains("myRetrieveSRInfoObj.getOwner()='NOC-DSL'"));
        assertTrue(out, out.contains("elementName  = ATH-KOLONAKI-DSLAM01"));
        assertTrue(out, out.contains("sr  = " + MAIN_SR));
    }

    @Test
    public void prepareSrFillsFromTheProxyThenFromTheLocalTable() throws Exception {
        // 16796 is expected to be mapped by the proxy, which also copies the element's area onto
        // the ticket.
        TicketSiebel mapped = ticket(null, "16796");
        DorbeRa.prepareSR(mapped);
        assertEquals("ATH-PATISIA-DSLAM02", mapped.getElementsList().get(0).getElementName());
        assertEquals("ATTIKI", mapped.getArea());

        // 30001 is expected to come out with an EMS name, a site regulator code and the
        // UNSPECIFIED area, the case the test name puts down to the local DSLAM table.
        TicketSiebel tableOnly = ticket(null, "30001");
        DorbeRa.prepareSR(tableOnly);
        assertEquals("THE-KALAMARIA-DSLAM01", tableOnly.getElementsList().get(0).getEmsName());
        assertEquals("EETT-3001", tableOnly.getElementsList().get(0).getSiteRegulatorCode());
        assertEquals("UNSPECIFIED", tableOnly.getArea());

        // One unmappable code among several is expected to fail the whole ticket;
        // prepareSR_offline is expected to reject 16797 with the same exception.
        assertThrows(RetrieveNEs_UnableToMapException.class, () -> DorbeRa.prepareSR(ticket(null, "30001", "99999")));
        assertThrows(RetrieveNEs_UnableToMapException.class, () -> DorbeRa.prepareSR_offline(ticket(null, "16797")));
    }

    @Test
    public void cloneCopiesFieldsAndListContents() {
        TicketSiebel ticket = ticket(OPEN_SR, "16796");
        ticket.setSynopsis("DSLAM down");
        ticket.setRepeatedFault(true);
        ticket.getNotesArrayList().add("first note");
        TicketSiebel clone = DorbeRa.cloneTicketSiebel(ticket);
        assertEquals(OPEN_SR, clone.getSR());
        assertEquals("DSLAM down", clone.getSynopsis());
        assertTrue(clone.isRepeatedFault());
        // assertSame proves the clone shares the original's parameters object, so a change through
        // either shows on both.
        assertSame(ticket.getSiebelParameters(), clone.getSiebelParameters());
        // The element and note lists are compared only by contents, so these checks do not tell
        // whether the clone has its own lists.
        assertEquals(ticket.getElementsList(), clone.getElementsList());
        assertEquals(Arrays.asList("first note"), clone.getNotesArrayList());
    }

    @Test
    public void removeDslamsFromSrByCloseData() {
        // The argument joins the SR, comma-separated DSLAM codes and the removal time with #; the
        // reply is ProxyStandIn's text, which names that time.
        String reply = DorbeRa.removeDslamsFromSR(OPEN_SR + "#16796,30001#20261215120000");
        assertTrue(reply, reply.contains("_MediationSuccess") && reply.contains("at 20261215120000"));
        // Both listed codes are gone and 20001 is kept.
        assertEquals(Arrays.asList("20001"), codes(OPEN_SR));

        // Without the time part and with 99999 unmappable, the method is expected to return the
        // input plus the exception's simple name instead of throwing. 20001 is still there
        // afterwards, so nothing is removed when one code fails to map.
        String unmapped = OPEN_SR + "#20001,99999";
        assertEquals(unmapped + " :RetrieveNEs_UnableToMapException", DorbeRa.removeDslamsFromSR(unmapped));
        assertEquals(Arrays.asList("20001"), codes(OPEN_SR));

        // An SR ProxyStandIn does not hold gives the input plus " :Exception:", a different text
        // from the mapping failure; an argument with no # is expected to throw instead of
        // returning text.
        assertEquals("1-42#20001 :Exception:", DorbeRa.removeDslamsFromSR("1-42#20001"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> DorbeRa.removeDslamsFromSR(OPEN_SR));
    }

    @Test
    public void removeElementsFromAnSr() throws Exception {
        TicketSiebel ticket = ticket(OPEN_SR, "16796", "20001");
        ticket.setIncidentStoppedDate("20261215120000");
        // Only 20001 is removed, but the ticket still lists both codes, so removeAllSR_elements
        // asks for 20001 again; ProxyStandIn's removeIf ignores codes already absent and the SR
        // ends empty.
        DorbeRa.removeSR_element(ticket, "20261215120000", element("20001"));
        assertEquals(Arrays.asList("16796"), codes(OPEN_SR));
        assertTrue(DorbeRa.removeAllSR_elements(ticket).contains("_MediationSuccess"));
        assertTrue(codes(OPEN_SR).isEmpty());
        // For an unknown SR ProxyStandIn answers _GeneralError, which removeSR_elements is
        // expected to raise as RemoveNEs_OperationTimeoutException.
        assertThrows(RemoveNEs_OperationTimeoutException.class, () -> DorbeRa.removeSR_elements(ticket("1-42"), "", ticket.getElementsList()));
    }

    @Test
    public void createSrOpensANewSrWithTheTicketsData() throws Exception {
        TicketSiebel ticket = ticket(null, "16796");
        ticket.getSiebelParameters().setSRType("Βλάβη Δικτύου");
        ticket.getSiebelParameters().setCreateSRHeaderGroup("NOC-DSL");
        ticket.getSiebelParameters().setPriority("3-Μέτρια");
        ticket.getNotesArrayList().add("opened by test");
        String reply = DorbeRa.createSR(ticket);
        // ProxyStandIn numbers a new SR one above the highest number after the dash among those it
        // holds, so the expected SR is MAIN_SR's number plus one.
        assertTrue(reply, reply.contains("_MediationSuccess") && reply.contains("1-191337052347"));
        ProxyStandIn.Sr sr = ProxyStandIn.sr("1-191337052347");
        assertEquals(ProxyStandIn.OPEN, sr.status);
        assertEquals("Βλάβη Δικτύου", sr.srType);
        assertEquals("3-Μέτρια", sr.priority);
        assertEquals(Arrays.asList("opened by test"), sr.notes);
        assertEquals(Arrays.asList("16796"), codes("1-191337052347"));
        // createSR is expected to leave a non-empty reported date on the ticket it sends.
        assertFalse(ticket.getIncidentReportedDate().isEmpty());

        // Without parameters ProxyStandIn refuses to open the SR and returns before storing
        // anything, so the next number is still unused.
        ticket.setSiebelParameters(null);
        assertThrows(CreateSR_OperationTimeoutException.class, () -> DorbeRa.createSR(ticket));
        assertNull(ProxyStandIn.sr("1-191337052348"));
    }

    @Test
    public void appendNotesPutsThemOnTheSr() throws Exception {
        // Notes accumulate in call order across appendSR_NOTES and appendSR_NOTE.
        DorbeRa.appendSR_NOTES(ticket(OPEN_SR), Arrays.asList("a", "b"));
        DorbeRa.appendSR_NOTE(ticket(OPEN_SR), "c");
        assertEquals(Arrays.asList("a", "b", "c"), ProxyStandIn.sr(OPEN_SR).notes);
        // An unknown SR is expected to surface as UpdateSR_OperationTimeoutException.
        assertThrows(UpdateSR_OperationTimeoutException.class, () -> DorbeRa.appendSR_NOTE(ticket("1-42"), "c"));
    }

    @Test
    public void notifySetsManageModeAndAddsTheNoteUnlessClosed() throws Exception {
        // With false, notify is expected to set manage mode NO, add the note and return the
        // proxy's reply.
        assertTrue(DorbeRa.notify(OPEN_SR, "still down", false).contains("_MediationSuccess"));
        assertEquals("NO", ProxyStandIn.sr(OPEN_SR).manageMode);
        assertEquals(Arrays.asList("still down"), ProxyStandIn.sr(OPEN_SR).notes);

        // With true on a closed SR the answer is expected to be FOUND_OPEN with nothing changed:
        // no note, and a manage mode still null, which shows updateManageMode was never called.
        assertEquals("FOUND_OPEN", DorbeRa.notify(CLOSED_SR, "still down", true));
        assertTrue(ProxyStandIn.sr(CLOSED_SR).notes.isEmpty());
        assertNull(ProxyStandIn.sr(CLOSED_SR).manageMode);
    }

    @Test
    public void appendActivitiesMarksThemSentOrFailed() throws Exception {
        ActivitySiebel activity = new ActivitySiebel();
        activity.setActivityType("TT Request");
        TicketSiebel ticket = ticket(OPEN_SR);
        DorbeRa.appendSR_ACTIVITIES(ticket, Arrays.asList(activity));
        // The activity objects passed in are expected to be marked sent, and the ticket's activity
        // list to equal the list sent.
        assertEquals(DorbeRa.ACTIVITY_STATUS_SENT, activity.getStatus());
        assertEquals(Arrays.asList(activity), ticket.getActivityList());
        assertEquals("TT Request", ProxyStandIn.sr(OPEN_SR).activities.get(0).getActivityType());

        ActivitySiebel failed = new ActivitySiebel();
        // After a failed append the activity is expected to be marked failed as well as the
        // exception thrown.
        assertThrows(UpdateSR_OperationTimeoutException.class, () -> DorbeRa.appendSR_ACTIVITIES(ticket("1-42"), Arrays.asList(failed)));
        assertEquals(DorbeRa.ACTIVITY_STATUS_FAILED, failed.getStatus());
    }

    @Test
    public void appendNetworkElementsPutsThemOnTheSr() throws Exception {
        DorbeRa.appendSR_NETWORKELEMENTS(ticket(OPEN_SR), "corr-1", Arrays.asList(element("16795")));
        // New elements go after the SR's existing ones; ProxyStandIn uses the string argument only
        // in its reply.
        assertEquals(Arrays.asList("16796", "20001", "16795"), codes(OPEN_SR));
    }

    @Test
    public void appendAlarmsInBothForms() throws Exception {
        NetworkElement element = element("16796");
        element.setElementName("ATH-PATISIA-DSLAM02");
        AlarmSiebel alarm = new AlarmSiebel();
        alarm.setAlarmType(DorbeRa.siebelAlarmType_DSLAM);
        alarm.setCriticality(DorbeRa.criticality_CRITICAL);
        DorbeRa.appendSR_ALARMS(ticket(OPEN_SR), element);
        DorbeRa.appendSR_ALARMS(ticket(OPEN_SR), element, Arrays.asList(alarm));
        // ProxyStandIn stores the element name alone for the two-argument form, and name, alarm
        // type and criticality for each alarm in the three-argument form, so criticality_CRITICAL
        // is expected to reach it as 3.
        assertEquals(Arrays.asList("ATH-PATISIA-DSLAM02", "ATH-PATISIA-DSLAM02 DSLAM 3"), ProxyStandIn.sr(OPEN_SR).alarms);
    }

    @Test
    public void updateSrAndItsPriority() throws Exception {
        TicketSiebel ticket = ticket(OPEN_SR);
        ticket.getSiebelParameters().setCreateSRHeaderInventory("DSLAM");
        ticket.getSiebelParameters().setPriority("2-Υψηλή");
        // ProxyStandIn's updateSR overwrites only the fields whose parameter is non-null;
        // updateSRPriority then changes the priority alone.
        DorbeRa.updateSR(ticket);
        assertEquals("DSLAM", ProxyStandIn.sr(OPEN_SR).inventory);
        ticket.getSiebelParameters().setPriority("1-Κρίσιμη");
        DorbeRa.updateSRPriority(ticket);
        assertEquals("1-Κρίσιμη", ProxyStandIn.sr(OPEN_SR).priority);
    }

    @Test
    public void updateManageModeInEachForm() throws Exception {
        // The form taking only an SR number is expected to store an empty manage mode, while the
        // ticket form sends the ticket's own mode.
        DorbeRa.updateManageMode(OPEN_SR, DorbeRa.manageMODE_NO);
        assertEquals("NO", ProxyStandIn.sr(OPEN_SR).manageMode);
        DorbeRa.updateManageMode(OPEN_SR);
        assertEquals("", ProxyStandIn.sr(OPEN_SR).manageMode);
        TicketSiebel ticket = ticket(MAIN_SR);
        ticket.setManageMODE("NO");
        DorbeRa.updateManageMode(ticket);
        assertEquals("NO", ProxyStandIn.sr(MAIN_SR).manageMode);
    }

    @Test
    public void closeSrInBothFormsAndAfterFourFailedTries() throws Exception {
        DorbeRa.closeSR(ticket(OPEN_SR), "0");
        DorbeRa.closeSR_NO_THAE(ticket(MAIN_SR), "0");
        assertEquals(ProxyStandIn.CLOSED, ProxyStandIn.sr(OPEN_SR).status);
        assertEquals(ProxyStandIn.CLOSED, ProxyStandIn.sr(MAIN_SR).status);
        // On an SR already closed ProxyStandIn answers _GeneralError, and the thrown message is
        // expected to start with CloseSRException followed by that code.
        Exception e = assertThrows(Exception.class, () -> DorbeRa.closeSR(ticket(CLOSED_SR), "0"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("CloseSRException: _GeneralError"));
    }

    @Test
    public void readAnSr() throws Exception {
        assertEquals("_MediationSuccess", DorbeRa.retrieveSRResponse(MAIN_SR).getResponseCode());
        assertEquals("NOC-DSL", DorbeRa.retrieveSR_info(MAIN_SR).getOwner());
        assertEquals(ProxyStandIn.CLOSED, DorbeRa.retrieveSR_status(CLOSED_SR));
        // The resolved time is expected back as the stored yyyyMMddHHmmss text, unchanged.
        assertEquals("20261201103000", DorbeRa.retrieveSR_ResolvedDateTime(CLOSED_SR));
        assertEquals("Forward to Third Level", DorbeRa.retrieveSR_activities(THIRD_LEVEL_SR).get(0).getActivityType());
        assertEquals("ATH-KOLONAKI-DSLAM01", DorbeRa.retrieveSR_elements(MAIN_SR).get(0).getElementName());
        // For an unknown SR the message is expected to carry the SR number and the proxy's
        // _GeneralError code.
        Exception e = assertThrows(Exception.class, () -> DorbeRa.retrieveSR_info("1-42"));
        assertTrue(e.getMessage(), e.getMessage().contains("SR:1-42 error: _GeneralError"));
        assertThrows(Exception.class, () -> DorbeRa.retrieveSRResponse("1-42"));
    }

    @Test
    public void readTheClosingData() throws Exception {
        // Six closing fields joined by && in a fixed order, ending with the resolved time and the
        // technical department.
        assertEquals("ΕΠΑΝΑΦΟΡΑ ΤΡΟΦΟΔΟΣΙΑΣ&&ΔΙΑΚΟΠΗ ΤΡΟΦΟΔΟΣΙΑΣ&&ΔΕΗ&&POWER&&20261201103000&&FIELD-ATHENS-TELECOM",
                DorbeRa.retrieveSR_THAE(CLOSED_SR));
    }

    @Test
    public void countRelatedCtts() throws Exception {
        // The count is expected as an int, 3 for MAIN_SR and 0 for OPEN_SR.
        assertEquals(3, DorbeRa.retrieveSR_CTTsNumber(MAIN_SR));
        assertEquals(0, DorbeRa.retrieveSR_CTTsNumber(OPEN_SR));
    }

    @Test
    public void thirdLevelActivityStatus() throws Exception {
        assertEquals("Σε Εξέλιξη", DorbeRa.retrieveSR_activitiesStatus(THIRD_LEVEL_SR));
        // An empty string, which ProxyStandIn gives when the SR has no Forward to Third Level
        // activity, is expected for MAIN_SR.
        assertEquals("", DorbeRa.retrieveSR_activitiesStatus(MAIN_SR));
    }

    @Test
    public void findAnSrByIdentifier() throws Exception {
        assertEquals(MAIN_SR, DorbeRa.retrieveSiteIdSRInfo("ATH0042").getSr());
        assertEquals(ProxyStandIn.OPEN, DorbeRa.retrieveSiteIdSRInfo("Site Id", "ATH0042").getStatus());
        // An identifier looked up under a type the SR was not filed under gives null, not an
        // exception.
        assertNull(DorbeRa.retrieveSiteIdSRInfo("Circuit Id", "ATH0042"));
    }

    @Test
    public void mapDslamCodesToElements() throws Exception {
        // A code held by an SR that is not closed is expected to come back defective, carrying
        // that SR's number; ProxyStandIn marks an element defective exactly when such an SR holds
        // it.
        NetworkElement mapped = DorbeRa.getNetworkElementsStatus(Arrays.asList(element("16795"))).get(0);
        assertEquals("ATH-KOLONAKI-DSLAM01", mapped.getElementName());
        assertEquals(MAIN_SR, mapped.getSr());
        assertEquals(DorbeRa.elementSTATUS_Defective, mapped.getElementStatus());
        assertEquals("THE-KALAMARIA-DSLAM01", DorbeRa.getNetworkElementStatus(element("30001")).getElementName());
        assertThrows(RetrieveNEs_UnableToMapException.class, () -> DorbeRa.getNetworkElementStatus(element("99999")));
    }

    @Test
    public void isDeffectedAnswersOrReportsTheError() {
        // The answer is the text true or false. Once ProxyStandIn is stopped, isDeffected is
        // expected to return the error text naming ConnectException rather than throw, and to
        // raise a mail alert, which MailAlert writes to standard error.
        assertEquals("true", DorbeRa.isDeffected(element("16795")));
        assertEquals("false", DorbeRa.isDeffected(element("30001")));
        ProxyStandIn.stop();
        String[] answer = new String[1];
        String err = output(System.err, () -> answer[0] = DorbeRa.isDeffected(element("16795")), true);
        assertTrue(answer[0], answer[0].contains("ConnectException"));
        assertTrue(err, err.contains("MailAlert: MY_Siebel_PROXY_SERVER error"));
    }

    @Test
    public void printTicketWritesTheTicketAndItsElements() {
        TicketSiebel ticket = ticket(OPEN_SR, "16796");
        // The ticket's SR and each element's DSLAM code are expected in the printed text.
        String out = output(System.out, () -> DorbeRa.printTicketSiebel(ticket), false);
        assertTrue(out, out.contains("SR " + OPEN_SR));
        assertTrue(out, out.contains("dslamCode  = 16796"));
    }

    @Test
    public void inSpecificGroupByWholeGroupName() {
        // Every semicolon-separated part is expected to be a known group: NOC-DSL with
        // NGR_DISPATCHING matches, but an empty part, even beside NOC-DSL, makes the answer false,
        // as do CRETE, null and the empty string.
        assertTrue(DorbeRa.inSpecificGroup("NOC-DSL;NGR_DISPATCHING"));
        assertFalse(DorbeRa.inSpecificGroup("CRETE"));
        assertFalse(DorbeRa.inSpecificGroup("NOC-DSL;;NOC-DSL"));
        assertFalse(DorbeRa.inSpecificGroup("NOC-DSL;"));
        assertFalse(DorbeRa.inSpecificGroup(null));
        assertFalse(DorbeRa.inSpecificGroup(""));
    }

    @Test
    public void callsWithTheProxyStopped() throws Exception {
        // With ProxyStandIn stopped each call reports in its own way: createSR carries the
        // WebServiceException text, closeSR throws with nothing after its prefix, retrieveSR_info
        // reports a null error, and retrieveSiteIdSRInfo returns null instead of throwing.
        ProxyStandIn.stop();
        Exception create = assertThrows(Exception.class, () -> DorbeRa.createSR(ticket(null)));
        assertTrue(create.getMessage(), create.getMessage().startsWith("createSRResponse: javax.xml.ws.WebServiceException"));
        Exception close = assertThrows(Exception.class, () -> DorbeRa.closeSR(ticket(OPEN_SR), "0"));
        assertEquals("CloseSRException: ", close.getMessage());
        Exception info = assertThrows(Exception.class, () -> DorbeRa.retrieveSR_info(OPEN_SR));
        assertEquals("retrieveSR_info error: SR:" + OPEN_SR + " error: null", info.getMessage());
        assertNull(DorbeRa.retrieveSiteIdSRInfo("ATH0042"));
    }
}
