package standin;

import com.google.gson.Gson;

import gr.otenet.managentt.soap.retrievesr.RetrieveSRResponse;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.jws.WebService;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;

import siebel.ActivitySiebel;
import siebel.AlarmSiebel;
import siebel.MYSiebelPROXYSERVERWS;
import siebel.MYSiebelPROXYSERVERWS_Service;
import siebel.NetworkElement;
import siebel.RetrieveSRInfoObj;
import siebel.RetrieveSiteIdSRInfoObj;
import siebel.SiebelParameters;
import siebel.TicketSiebel;

/**
 * Stand-in for the MYSiebelPROXYSERVERWS SR proxy, which can't be had here. It implements the port
 * generated from the shipped WSDL and publishes it at the WSDL's address on this machine. SRs and
 * the network element inventory live in memory, loaded at each start from proxy-seed.json beside
 * this class, and every call answers from them and changes them. Each call prints one line.
 */
@WebService(endpointInterface = "siebel.MYSiebelPROXYSERVERWS", targetNamespace = "http://siebel/",
        serviceName = "MYSiebelPROXYSERVERWS", portName = "MYSiebelPROXYSERVERWSPort")
public class ProxyStandIn implements MYSiebelPROXYSERVERWS {

    public static final String OPEN = "Ανοιχτό";
    public static final String CLOSED = "Κλειστό";
    private static final String SUCCESS = "_MediationSuccess";

    /** One SR as the proxy holds it. */
    public static class Sr {
        public String number, status, srType, createdGroup, inventory, priority, owner, manageMode;
        public String ttSolution, causeofFailureA, causeofFailureB, ticketRootCause, resolvedDateTime;
        public String technicalDepartment, numRelatedCTT, wfmReason;
        public Map<String, String> identifiers = new HashMap<>();
        public List<ActivitySiebel> activities = new ArrayList<>();
        public List<NetworkElement> networkElements = new ArrayList<>();
        public List<String> notes = new ArrayList<>();
        public List<String> alarms = new ArrayList<>();
    }

    private static class Seed {
        List<Sr> srs;
        List<NetworkElement> elements;
    }

    private static Map<String, Sr> srs;
    private static Map<String, NetworkElement> inventory;
    private static Endpoint endpoint;

    /** Loads the seed and publishes the port at the WSDL's address. */
    public static synchronized void start() {
        Seed seed = new Gson().fromJson(new InputStreamReader(
                ProxyStandIn.class.getResourceAsStream("proxy-seed.json"), StandardCharsets.UTF_8), Seed.class);
        srs = new LinkedHashMap<>();
        for (Sr sr : seed.srs) {
            srs.put(sr.number, sr);
        }
        inventory = new HashMap<>();
        for (NetworkElement element : seed.elements) {
            inventory.put(element.getDslamCode(), element);
        }
        String address = (String) ((BindingProvider) new MYSiebelPROXYSERVERWS_Service().getMYSiebelPROXYSERVERWSPort())
                .getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
        endpoint = Endpoint.publish(address, new ProxyStandIn());
        System.out.println("MYSiebelPROXYSERVERWS stand-in: listening at " + address);
    }

    public static synchronized void stop() {
        if (endpoint != null) {
            endpoint.stop();
            endpoint = null;
        }
    }

    /** The SR as the stand-in holds it now, or null. */
    public static Sr sr(String number) {
        return srs.get(number);
    }

    public static void main(String[] args) {
        start();
    }

    private static String reply(String code, String what) {
        System.out.println("MYSiebelPROXYSERVERWS stand-in: " + what);
        return code + ": " + what;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static boolean same(NetworkElement a, NetworkElement b) {
        return a.getDslamCode() != null ? a.getDslamCode().equals(b.getDslamCode())
                : a.getElementName() != null && a.getElementName().equals(b.getElementName());
    }

    /** The first SR not closed that holds the element, or null. */
    private static Sr holder(NetworkElement element) {
        for (Sr sr : srs.values()) {
            if (!CLOSED.equals(sr.status) && sr.networkElements.stream().anyMatch(e -> same(element, e))) {
                return sr;
            }
        }
        return null;
    }

    /** Fills the element from the inventory by its DSLAM code; false, with an empty name, when unknown. */
    private static boolean fill(NetworkElement element) {
        NetworkElement known = inventory.get(element.getDslamCode());
        if (known == null) {
            element.setElementName("");
            return false;
        }
        element.setElementName(known.getElementName());
        element.setEmsName(known.getEmsName());
        element.setEms(known.getEms());
        element.setArea(known.getArea());
        element.setIpAddress(known.getIpAddress());
        element.setDslamType(known.getDslamType());
        element.setDslamVendor(known.getDslamVendor());
        element.setInventoryName(known.getInventoryName());
        element.setRegion(known.getRegion());
        element.setSiteRegulatorCode(known.getSiteRegulatorCode());
        element.setSiteDescription(known.getSiteDescription());
        Sr holder = holder(element);
        element.setSr(holder == null ? "" : holder.number);
        element.setSRType(holder == null ? "" : text(holder.srType));
        element.setElementStatus(holder == null ? "In Service" : "Defective");
        return true;
    }

    /** The status of the SR's first activity of that type, or "". */
    private static String activityStatus(Sr sr, String activityType) {
        for (ActivitySiebel activity : sr.activities) {
            if (activityType.equals(activity.getActivityType())) {
                return text(activity.getStatus());
            }
        }
        return "";
    }

    @Override
    public TicketSiebel prepareSR(TicketSiebel ticket) {
        for (NetworkElement element : ticket.getElementsList()) {
            if (!fill(element)) {
                ticket.setSiebelResponseCode("_GeneralError");
                ticket.setSiebelResponseDesc("Unable to map DSLAM " + element.getDslamCode());
                reply("_GeneralError", "prepareSR: " + ticket.getSiebelResponseDesc());
                return ticket;
            }
            ticket.setArea(element.getArea());
        }
        ticket.setSiebelResponseCode(SUCCESS);
        ticket.setSiebelResponseDesc(reply(SUCCESS, "prepareSR filled " + ticket.getElementsList().size() + " elements"));
        return ticket;
    }

    @Override
    public List<NetworkElement> getNetworkElementsStatus(List<NetworkElement> elements) {
        for (NetworkElement element : elements) {
            fill(element);
            reply(SUCCESS, "getNetworkElementsStatus " + element.getDslamCode() + " -> '" + element.getElementName() + "'");
        }
        return elements;
    }

    @Override
    public String isDeffected(NetworkElement element) {
        Sr holder = holder(element);
        reply(SUCCESS, "isDeffected " + element.getDslamCode() + " held by " + (holder == null ? "no open SR" : holder.number));
        return String.valueOf(holder != null);
    }

    @Override
    public String openSR(TicketSiebel ticket) {
        long last = 0;
        for (String number : srs.keySet()) {
            last = Math.max(last, Long.parseLong(number.substring(number.indexOf('-') + 1)));
        }
        SiebelParameters parameters = ticket.getSiebelParameters();
        if (parameters == null) {
            return reply("_GeneralError", "openSR refused a ticket with no SR parameters");
        }
        Sr sr = new Sr();
        sr.number = "1-" + (last + 1);
        sr.status = OPEN;
        sr.manageMode = ticket.getManageMODE();
        sr.srType = parameters.getSRType();
        sr.createdGroup = parameters.getCreateSRHeaderGroup();
        sr.inventory = parameters.getCreateSRHeaderInventory();
        sr.priority = parameters.getPriority();
        sr.networkElements.addAll(ticket.getElementsList());
        sr.notes.addAll(ticket.getNotesArrayList());
        sr.activities.addAll(ticket.getActivityList());
        srs.put(sr.number, sr);
        return reply(SUCCESS, "openSR opened SR " + sr.number);
    }

    private static String unknown(String number, String call) {
        return reply("_GeneralError", call + " unknown SR " + number);
    }

    /** Applies the change to the ticket's SR, which answers; an unknown SR gets an error reply. */
    private static String change(TicketSiebel ticket, String call, Function<Sr, String> change) {
        Sr sr = srs.get(ticket.getSR());
        return sr == null ? unknown(ticket.getSR(), call) : change.apply(sr);
    }

    @Override
    public String removeElementsFromTicket(TicketSiebel ticket, String removedTimeStamp, List<NetworkElement> elements) {
        return change(ticket, "removeElementsFromTicket", sr -> {
            int before = sr.networkElements.size();
            sr.networkElements.removeIf(e -> elements.stream().anyMatch(removed -> same(removed, e)));
            return reply(SUCCESS, "removeElementsFromTicket removed " + (before - sr.networkElements.size()) + " elements from " + sr.number + " at " + removedTimeStamp);
        });
    }

    @Override
    public String appendSRNOTES(TicketSiebel ticket, List<String> notes) {
        return change(ticket, "appendSR_NOTES", sr -> {
            sr.notes.addAll(notes);
            return reply(SUCCESS, "appendSR_NOTES added " + notes.size() + " notes to " + sr.number);
        });
    }

    @Override
    public String appendSRACTIVITIES(TicketSiebel ticket, List<ActivitySiebel> activities) {
        return change(ticket, "appendSR_ACTIVITIES", sr -> {
            sr.activities.addAll(activities);
            return reply(SUCCESS, "appendSR_ACTIVITIES added " + activities.size() + " activities to " + sr.number);
        });
    }

    @Override
    public String appendSRNETWORKELEMENTS(TicketSiebel ticket, String collerationString, List<NetworkElement> elements) {
        return change(ticket, "appendSR_NETWORKELEMENTS", sr -> {
            sr.networkElements.addAll(elements);
            return reply(SUCCESS, "appendSR_NETWORKELEMENTS added " + elements.size() + " elements to " + sr.number + " for " + collerationString);
        });
    }

    @Override
    public String appendSRALARMSNEW(TicketSiebel ticket, NetworkElement element) {
        return change(ticket, "appendSR_ALARMS_NEW", sr -> {
            sr.alarms.add(element.getElementName());
            return reply(SUCCESS, "appendSR_ALARMS_NEW added an alarm of " + element.getElementName() + " to " + sr.number);
        });
    }

    @Override
    public String appendSRALARMS(TicketSiebel ticket, NetworkElement element, List<AlarmSiebel> alarms) {
        return change(ticket, "appendSR_ALARMS", sr -> {
            for (AlarmSiebel alarm : alarms) {
                sr.alarms.add(element.getElementName() + " " + alarm.getAlarmType() + " " + alarm.getCriticality());
            }
            return reply(SUCCESS, "appendSR_ALARMS added " + alarms.size() + " alarms of " + element.getElementName() + " to " + sr.number);
        });
    }

    @Override
    public String updateSR(TicketSiebel ticket) {
        return change(ticket, "updateSR", sr -> {
            SiebelParameters parameters = ticket.getSiebelParameters();
            if (parameters != null) {
                sr.srType = parameters.getSRType() != null ? parameters.getSRType() : sr.srType;
                sr.createdGroup = parameters.getCreateSRHeaderGroup() != null ? parameters.getCreateSRHeaderGroup() : sr.createdGroup;
                sr.inventory = parameters.getCreateSRHeaderInventory() != null ? parameters.getCreateSRHeaderInventory() : sr.inventory;
                sr.priority = parameters.getPriority() != null ? parameters.getPriority() : sr.priority;
            }
            return reply(SUCCESS, "updateSR " + sr.number + " type " + sr.srType + ", group " + sr.createdGroup + ", inventory " + sr.inventory + ", priority " + sr.priority);
        });
    }

    @Override
    public String updateSRPriority(TicketSiebel ticket) {
        return change(ticket, "updateSRPriority", sr -> {
            sr.priority = ticket.getSiebelParameters().getPriority();
            return reply(SUCCESS, "updateSRPriority " + sr.number + " priority " + sr.priority);
        });
    }

    @Override
    public String updateManageMode(TicketSiebel ticket) {
        return change(ticket, "updateManageMode", sr -> {
            sr.manageMode = text(ticket.getManageMODE());
            return reply(SUCCESS, "updateManageMode " + sr.number + " manage mode '" + sr.manageMode + "'");
        });
    }

    private static String close(TicketSiebel ticket, String status, String call) {
        return change(ticket, call, sr -> {
            SiebelParameters parameters = ticket.getSiebelParameters();
            if (CLOSED.equals(sr.status) || parameters == null) {
                return reply("_GeneralError", call + " refused: SR " + sr.number + (parameters == null ? " with no closing parameters" : " is already closed"));
            }
            sr.status = CLOSED;
            sr.resolvedDateTime = ticket.getIncidentStoppedDate();
            if (parameters.getRemoveNEHeaderTechnicalDepartment() != null) {
                sr.technicalDepartment = parameters.getRemoveNEHeaderTechnicalDepartment();
            }
            if (parameters.getCreateSRHeaderInventory() != null) {
                sr.inventory = parameters.getCreateSRHeaderInventory();
            }
            return reply(SUCCESS, call + " closed SR " + sr.number + " with status " + status);
        });
    }

    @Override
    public String closeSR(TicketSiebel ticket, String status) {
        return close(ticket, status, "closeSR");
    }

    @Override
    public String closeSRNOTHAE(TicketSiebel ticket, String status) {
        return close(ticket, status, "closeSR_NO_THAE");
    }

    @Override
    public RetrieveSRResponse retrieveSRResponse(String number) {
        RetrieveSRResponse response = new RetrieveSRResponse();
        if (srs.get(number) == null) {
            response.setResponseCode(unknown(number, "retrieveSRResponse"));
            return response;
        }
        reply(SUCCESS, "retrieveSRResponse " + number);
        response.setResponseCode(SUCCESS);
        return response;
    }

    @Override
    public RetrieveSRInfoObj retrieveSRInformation(String number) {
        RetrieveSRInfoObj info = new RetrieveSRInfoObj();
        Sr sr = srs.get(number);
        if (sr == null) {
            info.setResponseCode(unknown(number, "retrieveSRInformation"));
            return info;
        }
        info.setResponseCode(SUCCESS);
        info.setStatus(text(sr.status));
        info.setSrType(text(sr.srType));
        info.setCreatedGroup(text(sr.createdGroup));
        info.setInventory(text(sr.inventory));
        info.setPriority(text(sr.priority));
        info.setOwner(text(sr.owner));
        info.setTTSolution(text(sr.ttSolution));
        info.setCauseofFailureA(text(sr.causeofFailureA));
        info.setCauseofFailureB(text(sr.causeofFailureB));
        info.setTicketRootCause(text(sr.ticketRootCause));
        info.setResolvedDateTime(text(sr.resolvedDateTime));
        info.setTechnicalDepartment(text(sr.technicalDepartment));
        info.setNumRelatedCTT(text(sr.numRelatedCTT));
        info.setActivitySiebelStatus3RdLevel(activityStatus(sr, "Forward to Third Level"));
        info.setActivitySiebelStatusTTRequest(activityStatus(sr, "TT Request"));
        info.setActivitySiebelStatusWFMReason(text(sr.wfmReason));
        info.getActivities().addAll(sr.activities);
        info.getNetworkElements().addAll(sr.networkElements);
        reply(SUCCESS, "retrieveSRInformation " + number + " status " + sr.status);
        return info;
    }

    @Override
    public RetrieveSiteIdSRInfoObj retrieveSiteIdSR(String identifierType, String identifier) {
        for (Sr sr : srs.values()) {
            if (identifier != null && identifier.equals(sr.identifiers.get(identifierType))) {
                RetrieveSiteIdSRInfoObj found = new RetrieveSiteIdSRInfoObj();
                found.setSr(sr.number);
                found.setStatus(sr.status);
                reply(SUCCESS, "retrieveSiteIdSR " + identifierType + " " + identifier + " -> " + sr.number);
                return found;
            }
        }
        reply(SUCCESS, "retrieveSiteIdSR " + identifierType + " " + identifier + " -> none");
        return null;
    }
}
