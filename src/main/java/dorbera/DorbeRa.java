/*
 * Wraps the MYSiebelPROXYSERVERWS SOAP port in static helpers that prepare, open, update,
 * annotate, query and close SR tickets and remove their network elements, and adds the rules for
 * when an SR may be closed. Most remote helpers build a fresh service and port for each attempt
 * and repeat the call while the reply lacks "_MediationSuccess". After the last attempt they map
 * the reply text to a timeout, internal-server-error or plain exception. The close methods first
 * read the SR through retrieveSR_info, branch on its status and activity statuses, and then call
 * closeSR, closeSR_NO_THAE, updateManageMode or removeSR_elements. TicketSiebel objects passed in
 * are changed in place (dates, manage mode, inventory, element and activity lists), and the
 * JVM-wide http proxy properties are rewritten on most calls, so both are shared state between
 * callers.
 */
package dorbera;

import com.google.gson.Gson;
import com.sun.xml.ws.client.ClientTransportException;

import gr.otenet.managentt.soap.retrievesr.RetrieveSRResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dorbera.exceptions.CreateSR_InternalServerErrorException;
import dorbera.exceptions.CreateSR_OperationTimeoutException;
import dorbera.exceptions.FailedToCloseException;
import dorbera.exceptions.FoundClosedException;
import dorbera.exceptions.RemoveNEs_InternalServerErrorException;
import dorbera.exceptions.RemoveNEs_OperationTimeoutException;
import dorbera.exceptions.RetrieveNEs_InternalServerErrorException;
import dorbera.exceptions.RetrieveNEs_OperationTimeoutException;
import dorbera.exceptions.RetrieveNEs_UnableToMapException;
import dorbera.exceptions.UpdateSR_InternalServerErrorException;
import dorbera.exceptions.UpdateSR_OperationTimeoutException;

import nsofiasLib.ote.DSLAMs.DslamDetails;
import nsofiasLib.ote.DSLAMs.DslamDetailsFinder;
import nsofiasLib.time.TimeStamp1;
import nsofiasLib.utils.MailAlert;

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
 * Holder of static helpers only: every method is static and the class declares no instance fields,
 * so creating an instance gives callers nothing extra and no call depends on one.
 */
public class DorbeRa {

    /**
     * Criticality levels as ascending ints, WARNING 1 below MAJOR 2 below CRITICAL 3, so
     * severities can be compared numerically; like every constant here they are public and
     * non-final, so any code in the JVM can reassign them for all callers.
     */
    public static int criticality_WARNING = 1;
    public static int criticality_MAJOR = 2;
    public static int criticality_CRITICAL = 3;

    /**
     * Alarm-type labels kept as plain text; "BRAS" is also the start of "BRAS PORT", so code that
     * compares them by prefix or contains rather than equals would not tell the two apart.
     */
    public static String siebelAlarmType_BRAS_PORT = "BRAS PORT";
    public static String siebelAlarmType_DSLAM = "DSLAM";
    public static String siebelAlarmType_dslamCARD = "CARD";
    public static String siebelAlarmType_ETHERNET_HUAWEI = "ETHERNET HUAWEI";
    public static String siebelAlarmType_RAN = "RAN";
    public static String siebelAlarmType_TRANSMISSION = "TRANSMISSION";
    public static String siebelAlarmType_TRANSPORT = "TRANSPORT";
    public static String siebelAlarmType_AUMS = "AUMS";
    public static String siebelAlarmType_METRO = "METRO";
    public static String siebelAlarmType_BRAS = "BRAS";

    /**
     * Manage-mode values: closeSiebelTicket_DSL and closeTicket_DSL_forControl compare
     * getManageMODE() with manageMODE_NO by equals, and notify and the updateManageMode(String)
     * overloads send one of these two; closeSiebelTicket_DSL also writes the literal "NO", which
     * matches manageMODE_NO only while this field keeps its value.
     */
    public static String manageMODE_NO = "NO";
    public static String manageMODE_YES = "";

    /**
     * Element status labels; notify and the updateManageMode(String...) overloads pass the literal
     * "Defective" rather than this field, so reassigning the field does not change what they send.
     */
    public static String elementSTATUS_Defective = "Defective";
    public static String elementSTATUS_In_Service = "In Service";

    /**
     * Activity states that appendSR_ACTIVITIES writes onto the activities it is given: SENT after
     * a successful reply, FAILED after an exception or after the last unsuccessful attempt.
     */
    public static String ACTIVITY_STATUS_PENDING = "PENDING";
    public static String ACTIVITY_STATUS_SENT = "SENT";
    public static String ACTIVITY_STATUS_FAILED = "FAILED";


    public DorbeRa() {
    }

    /**
     * Asks the service to fill in the ticket's network elements and area, copying them back into
     * the caller's ticket on success. A reply whose description starts with "Unable to map"
     * switches to prepareSR_offline and ends the method at once; other unsuccessful replies are
     * retried, and after the last attempt the description picks a RetrieveNEs exception. Any
     * exception while building the port or making the call is wrapped in a plain Exception and
     * thrown on that attempt, with no retry.
     */
    public static void prepareSR(TicketSiebel myTicketSiebel) throws Exception {
        // With trial starting at 1 and the test trial++ <= trialsMAX, the body runs for trial 1,
        // 2, 3 and 4 before the test sees 4 <= 3 fail, so the service is asked at most four times;
        // the same count holds for every retry loop in this class.
        int trial = 1;
        int trialsMAX = 3;
        TicketSiebel myTicketSiebel1;

        do {
            String response_code;

            try {
                // A new service and port are built on every attempt, so no port object is reused
                // across attempts or shared between threads calling these helpers.
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                // These write JVM-wide system properties, so after any call here every other HTTP
                // client in the process sees the same proxy settings; the other helpers repeat the
                // same two writes before or around their calls.
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                myTicketSiebel1 = port.prepareSR(myTicketSiebel);
                // The response code is read inside the try, so a failure to read it is wrapped
                // with the "prepareSR: " prefix like a failed call.
                response_code = myTicketSiebel1.getSiebelResponseCode();

            } catch (Exception e) {
                throw new Exception("prepareSR: " + e.toString());
            }

            // Success needs the code to equal "_MediationSuccess" exactly, unlike the helpers
            // below that test with contains. Only the element list and area come from the reply,
            // and the caller's own list is cleared and refilled in place, so any reference the
            // caller already holds to that list sees the new elements.
            if (response_code.equals("_MediationSuccess")) {
                myTicketSiebel.getElementsList().clear();
                myTicketSiebel.getElementsList().addAll(myTicketSiebel1.getElementsList());
                myTicketSiebel.setArea(myTicketSiebel1.getArea());
                return;
            } else {
                // Mapping failures are not retried. The offline fallback fills the elements from
                // DslamDetailsFinder, and if that fallback throws, the
                // RetrieveNEs_UnableToMapException raised here carries the service's description,
                // not the fallback's error.
                if (myTicketSiebel1.getSiebelResponseDesc().startsWith("Unable to map")) {
                    try {
                        prepareSR_offline(myTicketSiebel);
                        return;
                    } catch (Exception e) {
                        throw new RetrieveNEs_UnableToMapException("RetrieveNEs: " + myTicketSiebel1.getSiebelResponseDesc());
                    }
                }
            }
        } while (trial++ <= trialsMAX);

        // Classification uses only the last reply. The tests run in order, so a description
        // containing both "Operation timed out" and "Internal Server Error" becomes a timeout, and
        // a blank or all-space description is also treated as a timeout.
        String errorDesc = myTicketSiebel1.getSiebelResponseDesc();
        if (errorDesc.contains("_GeneralError") || errorDesc.contains("Operation timed out") || errorDesc.trim().isEmpty()) {
            throw new RetrieveNEs_OperationTimeoutException("RetrieveNEs: " + errorDesc);
        }

        if (errorDesc.contains("Internal Server Error")) {
            throw new RetrieveNEs_InternalServerErrorException("RetrieveNEs: " + errorDesc);
        }

        // Any other description becomes a plain Exception, which callers can only tell apart from
        // other failures by its "RetrieveNEsException: " prefix.
        throw new Exception("RetrieveNEsException: " + errorDesc);
    }

    /**
     * Fills each element of the ticket from DslamDetailsFinder by its dslam code, without
     * contacting the service: the host name goes into both element name and EMS name, the IP and
     * getMyEETT() values are copied, and SR, status and site description are blanked. Elements are
     * rewritten one at a time, so if the lookup fails on the third of five elements the first two
     * stay rewritten while the method reports an unable-to-map failure.
     */
    public static void prepareSR_offline(TicketSiebel myTicketSiebel) throws Exception {
        DslamDetailsFinder myDslamDetailsFinder = new DslamDetailsFinder();

        try {
            List<NetworkElement> myElementsList = myTicketSiebel.getElementsList();
            for (NetworkElement myNetworkElement : myElementsList) {
                String DSLAM = myNetworkElement.getDslamCode();
                DslamDetails myDslamDetails = myDslamDetailsFinder.getDslamDetails(DSLAM);
                myNetworkElement.setSr("");
                myNetworkElement.setElementName(myDslamDetails.getMyHostName());
                myNetworkElement.setArea("UNSPECIFIED");
                myNetworkElement.setElementStatus("");
                myNetworkElement.setEmsName(myDslamDetails.getMyHostName());
                myNetworkElement.setIpAddress(myDslamDetails.getMyIP());
                myNetworkElement.setSiteRegulatorCode(myDslamDetails.getMyEETT());
                myNetworkElement.setSiteDescription("");
            }

            // The ticket area is set only after every element succeeded; a failure partway leaves
            // the ticket's previous area in place.
            myTicketSiebel.setArea("UNSPECIFIED");
        } catch (Exception e) {
            throw new RetrieveNEs_UnableToMapException("RetrieveNEs: Unable to map");
        }
    }

    /**
     * Builds a new ticket holding the same scalar values and the same object references as the
     * source. The SiebelParameters object is shared, and the element, note and activity entries
     * are the same member objects, so changing an element through the copy changes it in the
     * original too. Entries are copied with addAll into the lists the new ticket returns rather
     * than by handing over the source's list objects.
     */
    public static TicketSiebel cloneTicketSiebel(TicketSiebel myTicketSiebel) {
        TicketSiebel myTicketSiebel1 = new TicketSiebel();

        myTicketSiebel1.setAffectedResources(myTicketSiebel.getAffectedResources());
        myTicketSiebel1.setArea(myTicketSiebel.getArea());
        myTicketSiebel1.setCollerationString(myTicketSiebel.getCollerationString());
        myTicketSiebel1.setContainsErrors(myTicketSiebel.isContainsErrors());
        myTicketSiebel1.setEstimatedResolutionDate(myTicketSiebel.getEstimatedResolutionDate());
        myTicketSiebel1.setIncidentReportedDate(myTicketSiebel.getIncidentReportedDate());
        myTicketSiebel1.setIncidentStartDate(myTicketSiebel.getIncidentStartDate());
        myTicketSiebel1.setManageMODE(myTicketSiebel.getManageMODE());
        myTicketSiebel1.setOfKVType(myTicketSiebel.isOfKVType());
        myTicketSiebel1.setOpenSRResponse(myTicketSiebel.getOpenSRResponse());
        myTicketSiebel1.setRepeatedFault(myTicketSiebel.isRepeatedFault());
        myTicketSiebel1.setSR(myTicketSiebel.getSR());
        myTicketSiebel1.setSiebelResponseCode(myTicketSiebel.getSiebelResponseCode());
        myTicketSiebel1.setSiebelResponseDesc(myTicketSiebel.getSiebelResponseDesc());
        myTicketSiebel1.setSourceType(myTicketSiebel.getSourceType());
        myTicketSiebel1.setSynopsis(myTicketSiebel.getSynopsis());

        // The element list is cleared first so entries a fresh TicketSiebel may start with are
        // dropped; the notes and activity lists are appended to without clearing.
        myTicketSiebel1.getElementsList().clear();
        myTicketSiebel1.setSiebelParameters(myTicketSiebel.getSiebelParameters());
        myTicketSiebel1.getElementsList().addAll(myTicketSiebel.getElementsList());
        myTicketSiebel1.getNotesArrayList().addAll(myTicketSiebel.getNotesArrayList());
        myTicketSiebel1.getActivityList().addAll(myTicketSiebel.getActivityList());

        return myTicketSiebel1;
    }

    // closeData format: SR#dslamCode1,dslamCode2,...[#timestamp]
    public static String removeDslamsFromSR(String closeData) {
        // sr is the text before the first '#'. closeData must contain at least one '#', since
        // index 1 of the split is read unchecked and would throw ArrayIndexOutOfBoundsException,
        // which this method does not catch. Example: "SR1#A,B" gives sr "SR1" and the codes "A"
        // and "B".
        String sr = closeData.split("#")[0];
        String ticketDslamCodes_STR = closeData.split("#")[1];
        // Codes are split on ',' with no trimming, so "A, B" yields the code " B" with its leading
        // space, and that text is what gets looked up.
        String[] ticketDslamCodes = ticketDslamCodes_STR.split(",");

        String timetToClose;
        // The optional third field is parsed as the stop time. When it is absent the out-of-bounds
        // index is caught, and the same fallback to the current time applies if the TimeStamp1
        // constructor throws; either way the value is the chosen TimeStamp1's getNowUnformated().
        try {
            TimeStamp1 myTimeStamp = new TimeStamp1(closeData.split("#")[2]);
            timetToClose = myTimeStamp.getNowUnformated();
        } catch (Exception e) {
            TimeStamp1 now = new TimeStamp1();
            timetToClose = now.getNowUnformated();
        }

        // Each code becomes a minimal element carrying only the nasidentifier "xxx", the dslam
        // code and, once resolved, an element name; these are the elements the service is later
        // asked to remove.
        ArrayList<NetworkElement> ticketNetworkElements = new ArrayList<>();
        for (String dslamCode : ticketDslamCodes) {
            NetworkElement myNetworkElement = new NetworkElement();
            myNetworkElement.setNasidentifier("xxx");
            myNetworkElement.setDslamCode(dslamCode);

            try {
                // getNetworkElementStatus already falls back to DslamDetailsFinder when the
                // service gives no name. Only its unable-to-map exception is caught here, and the
                // catch tries DslamDetailsFinder once more; unchecked failures from the service
                // call leave this method.
                NetworkElement myNetworkElementUpdated = DorbeRa.getNetworkElementStatus(myNetworkElement);
                myNetworkElement.setElementName(myNetworkElementUpdated.getElementName());
            } catch (RetrieveNEs_UnableToMapException e) {
                DslamDetailsFinder myDslamDetailsFinder = new DslamDetailsFinder();
                String DSLAM = myNetworkElement.getDslamCode();
                try {
                    DslamDetails myDslamDetails = myDslamDetailsFinder.getDslamDetails(DSLAM);
                    myNetworkElement.setElementName(myDslamDetails.getMyHostName());
                } catch (Exception e1) {
                    myNetworkElement.setElementName("");
                }
            }

            // One unresolved code ends the method before anything is removed: for "SR1#A,B" with B
            // unknown, neither A nor B is removed and the result is "SR1#A,B
            // :RetrieveNEs_UnableToMapException".
            if (myNetworkElement.getElementName().isEmpty()) {
                return closeData + " :RetrieveNEs_UnableToMapException";
            }

            ticketNetworkElements.add(myNetworkElement);
        }


        String res;
        try {

            // The request ticket carries only the SR, the stop time and the removal position,
            // cause and solution texts; the cause and solution literals are sent exactly as
            // written.
            TicketSiebel myTicketSiebel = new TicketSiebel();
            myTicketSiebel.setSR(sr);
            myTicketSiebel.setIncidentStoppedDate(timetToClose);

            SiebelParameters mySiebelParameters = new SiebelParameters();
            myTicketSiebel.setSiebelParameters(mySiebelParameters);
            myTicketSiebel.getSiebelParameters().setRemoveNEElementPosition("DSLAM");
            myTicketSiebel.getSiebelParameters().setRemoveNEElementCause("ΔΙΑΚΟΠΗ ΤΡΟΦΟΔΟΣΙΑΣ/LINK FLAP/SOFT REBOOT");
            myTicketSiebel.getSiebelParameters().setRemoveNEElementSolution("ΕΠΑΝΑΦΟΡΑ ΤΡΟΦΟΔΟΣΙΑΣ/LINK UP/SOFTWARE UP");

            java.lang.System.setProperty("http.proxyHost", "");
            java.lang.System.setProperty("http.proxyPort", "");

            // On success the service's reply text is returned unchanged. If removeSR_elements
            // throws anything, the result is closeData with " :Exception:" appended, so callers
            // tell the outcomes apart by that suffix.
            res = DorbeRa.removeSR_elements(myTicketSiebel, timetToClose, ticketNetworkElements);

        } catch (RetrieveNEs_UnableToMapException e) {
            res = closeData + " :RetrieveNEs_UnableToMapException";
        } catch (Exception e) {
            res = closeData + " :Exception:";
        }

        return res;
    }

    /**
     * Removes the given elements from the SR with the given timestamp, repeating while the reply
     * lacks "_MediationSuccess". A ClientTransportException is swallowed and uses up one of the
     * four attempts; any other exception is wrapped and thrown at once. If all four attempts end
     * in transport errors, response stays "" and the method throws
     * RemoveNEs_OperationTimeoutException.
     */
    public static String removeSR_elements(TicketSiebel myTicketSiebel, String removedTimeStamp, List<NetworkElement> closedElements) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.removeElementsFromTicket(myTicketSiebel, removedTimeStamp, closedElements);

                // Success is found with contains, so any reply that includes the marker counts,
                // unlike prepareSR, which needs the response code to equal it exactly.
                if (response.contains("_MediationSuccess")) {
                    return response;
                }
            } catch (ClientTransportException e) {
            } catch (Exception e) {
                throw new Exception("removeSR_elements: " + e.toString());
            }
        } while (trial++ <= trialsMAX);

        // This empty test does not trim, unlike the other classifiers here, so a reply made only
        // of spaces skips the timeout branch and reaches the later tests.
        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.isEmpty()) {
            throw new RemoveNEs_OperationTimeoutException("RemoveNEs: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new RemoveNEs_InternalServerErrorException("RemoveNEs: " + response);
        }
        throw new Exception("RemoveNEsException: " + response);
    }

    /**
     * Opens a new SR with a single attempt and no retry, returning the full reply text on success.
     * A transport failure leaves response "", which is then classified as
     * CreateSR_OperationTimeoutException; any other exception is wrapped and thrown directly.
     */
    public static String createSR(TicketSiebel myTicketSiebel) throws Exception {
        String response = "";

        try {
            MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
            MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();

            TimeStamp1 now = new TimeStamp1();
            // The caller's ticket gets the current time as its reported date before the call,
            // replacing any earlier value, and keeps it even when the call fails.
            myTicketSiebel.setIncidentReportedDate(now.getNowUnformated());
            java.lang.System.setProperty("http.proxyHost", "");
            java.lang.System.setProperty("http.proxyPort", "");

            response = port.openSR(myTicketSiebel);

            if (response.contains("_MediationSuccess")) {
                return response;
            }
        } catch (ClientTransportException e) {
        } catch (Exception e) {
            throw new Exception("createSRResponse: " + e.toString());
        }

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new CreateSR_OperationTimeoutException("createSRResponse: " + response);
        }
        // Here a reply containing "env:Serve" also counts as an internal server error, a test the
        // other classifiers in this class do not make.
        if (response.contains("Internal Server Error") || response.contains("env:Serve")) {
            throw new CreateSR_InternalServerErrorException("createSRResponse: " + response);
        }
        throw new Exception("createSRResponse: " + response);
    }

    /**
     * Appends the note texts to the SR, with up to four attempts, returning the reply on the first
     * success. There is no separate transport catch, so a ClientTransportException, like any
     * exception, is wrapped and thrown on the attempt where it occurs; only unsuccessful reply
     * texts are retried.
     */
    public static String appendSR_NOTES(TicketSiebel myTicketSiebel, List<String> notes) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.appendSRNOTES(myTicketSiebel, notes);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }
            } catch (Exception e) {
                throw new Exception("updateSR_NOTES: " + e.toString());
            }
        } while (trial++ <= trialsMAX);

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("updateSR_NOTES: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("updateSR_NOTES: " + response);
        }
        throw new Exception("updateSR_NOTESException: " + response);
    }

    /**
     * Single-note form: wraps the note in a one-element list, so its attempts and exceptions are
     * exactly those of appendSR_NOTES.
     */
    public static String appendSR_NOTE(TicketSiebel myTicketSiebel, String myNote) throws Exception {
        List<String> myNotes = new ArrayList<String>();
        myNotes.add(myNote);
        return appendSR_NOTES(myTicketSiebel, myNotes);
    }

    /**
     * Appends one note to an SR after setting its manage mode. The SR's type, created group,
     * inventory and priority are read through retrieveSR_info and copied into the request so the
     * update carries the SR's current header values. Failures of retrieveSR_info and
     * appendSR_NOTES reach the caller, while a failed manage-mode update is ignored and the note
     * is still sent.
     */
    public static String notify(String sr, String note, boolean manage) throws Exception {
        List<String> notes = new ArrayList<String>();
        notes.add(note);

        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);
        // When the status equals "Κλειστό" nothing is sent and the fixed text "FOUND_OPEN" is
        // returned; every other status lets the mode change and note go ahead.
        if (!myRetrieveSRInfoObj.getStatus().equals("Κλειστό")) {
            TicketSiebel myTicketSiebel = new TicketSiebel();

            myTicketSiebel.setSR(sr);

            SiebelParameters mySiebelParameters = new SiebelParameters();
            myTicketSiebel.setSiebelParameters(mySiebelParameters);
            myTicketSiebel.getSiebelParameters().setSRType(myRetrieveSRInfoObj.getSrType());
            myTicketSiebel.getSiebelParameters().setCreateSRHeaderGroup(myRetrieveSRInfoObj.getCreatedGroup());
            myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(myRetrieveSRInfoObj.getInventory());
            myTicketSiebel.getSiebelParameters().setPriority(myRetrieveSRInfoObj.getPriority());

            myTicketSiebel.getSiebelParameters().setCreateSRElementStatus("Defective");


            // manage true sends manageMODE_YES and false sends manageMODE_NO; both calls swallow
            // their exceptions, so a failed mode change never stops the note from being appended.
            if (manage) {
                //update manage MODE
                try {
                    myTicketSiebel.setManageMODE(manageMODE_YES);
                    updateManageMode(myTicketSiebel);
                } catch (Exception e) {
                }
            } else {
                try {
                    myTicketSiebel.setManageMODE(manageMODE_NO);
                    updateManageMode(myTicketSiebel);
                } catch (Exception e) {
                }
            }

            return appendSR_NOTES(myTicketSiebel, notes);
        } else {
            return "FOUND_OPEN";
        }
    }

    /**
     * Sends new activities for an SR and keeps their status in step with the outcome. On success
     * each is marked SENT and appended to the ticket's activity list, so the ticket records only
     * activities the service accepted. An exception marks them FAILED and is rethrown wrapped on
     * that attempt; after four unsuccessful replies they are marked FAILED before the reply is
     * classified.
     */
    public static String appendSR_ACTIVITIES(TicketSiebel myTicketSiebel, List<ActivitySiebel> myNewActivities) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {

            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");
                response = port.appendSRACTIVITIES(myTicketSiebel, myNewActivities);
                if (response.contains("_MediationSuccess")) {
                    for (ActivitySiebel myActivitySiebel : myNewActivities) {
                        myActivitySiebel.setStatus(ACTIVITY_STATUS_SENT);
                    }
                    myTicketSiebel.getActivityList().addAll(myNewActivities);
                    return response;
                }

            } catch (Exception e) {
                for (ActivitySiebel myActivitySiebel : myNewActivities) {
                    myActivitySiebel.setStatus(ACTIVITY_STATUS_FAILED);
                }
                throw new Exception("updateSR_NOTES: " + e.toString());
            }
        } while (trial++ <= trialsMAX);

        for (ActivitySiebel myActivitySiebel : myNewActivities) {
            myActivitySiebel.setStatus(ACTIVITY_STATUS_FAILED);
        }

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("appendSR_ACTIVITIES: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("appendSR_ACTIVITIES: " + response);
        }
        throw new Exception("updateSR_NOTESException: " + response);
    }

    /**
     * Adds elements to an SR under the given collerationString, with up to four attempts.
     * Unsuccessful replies are retried, any exception ends the method at once wrapped in a plain
     * Exception, and the last reply picks the exception type as in appendSR_NOTES.
     */
    public static String appendSR_NETWORKELEMENTS(TicketSiebel myTicketSiebel, String collerationString, List<NetworkElement> myNetworkelements) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.appendSRNETWORKELEMENTS(myTicketSiebel, collerationString, myNetworkelements);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }

            } catch (Exception e) {
                throw new Exception("updateSR_NOTES: " + e.toString());
            }

        } while (trial++ <= trialsMAX);

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("appendSR_NETWORKELEMENTS: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("appendSR_NETWORKELEMENTS: " + response);
        }
        throw new Exception("updateSR_NOTESException: " + response);
    }

    /**
     * Reports alarms for one element through appendSRALARMSNEW, which takes no alarm list.
     * Attempts and classification match appendSR_NETWORKELEMENTS, and so do the exception
     * messages, so the message alone does not show which of the two methods failed.
     */
    public static String appendSR_ALARMS(TicketSiebel myTicketSiebel, NetworkElement myNetworkElement) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.appendSRALARMSNEW(myTicketSiebel, myNetworkElement);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }
            } catch (Exception e) {
                throw new Exception("updateSR_NOTES: " + e.toString());
            }

        } while (trial++ <= trialsMAX);

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("appendSR_NETWORKELEMENTS: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("appendSR_NETWORKELEMENTS: " + response);
        }
        throw new Exception("updateSR_NOTESException: " + response);

    }

    /**
     * Overload that passes an explicit AlarmSiebel list to appendSRALARMS; attempts, exception
     * wrapping and classification are the same as the two-argument form.
     */
    public static String appendSR_ALARMS(TicketSiebel myTicketSiebel, NetworkElement myNetworkElement, List<AlarmSiebel> Alarms) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.appendSRALARMS(myTicketSiebel, myNetworkElement, Alarms);

                if (response.contains("_MediationSuccess")) {
                    return response;
                }
            } catch (Exception e) {
                throw new Exception("updateSR_NOTES: " + e.toString());
            }
        } while (trial++ <= trialsMAX);

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("appendSR_NETWORKELEMENTS: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("appendSR_NETWORKELEMENTS: " + response);
        }
        throw new Exception("updateSR_NOTESException: " + response);

    }

    /**
     * Pushes the ticket's fields to the SR, with up to four attempts. Transport exceptions are
     * swallowed and retried, other exceptions are wrapped and thrown at once, and four transport
     * failures leave response "" and end in UpdateSR_OperationTimeoutException.
     */
    public static String updateSR(TicketSiebel myTicketSiebel) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {

            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.updateSR(myTicketSiebel);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }
            } catch (ClientTransportException e) {
            } catch (Exception e) {
                throw new Exception("updateSR: " + e.toString());
            }
        } while (trial++ <= trialsMAX);

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("updateSR: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("updateSR: " + response);
        }
        throw new Exception("UpdateSRException: " + response);
    }

    /**
     * Same attempt and exception rules as updateSR, calling updateSRPriority instead; its messages
     * also start with "updateSR", so they match those of updateSR.
     */
    public static String updateSRPriority(TicketSiebel myTicketSiebel) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {

            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.updateSRPriority(myTicketSiebel);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }
            } catch (ClientTransportException e) {
            } catch (Exception e) {
                throw new Exception("updateSR: " + e.toString());
            }
        } while (trial++ <= trialsMAX);

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("updateSR: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("updateSR: " + response);
        }
        throw new Exception("UpdateSRException: " + response);
    }

    /**
     * Builds a request for an existing SR from retrieveSR_info's type, created group, inventory
     * and priority, with element status "Defective", and sends manage mode manageMODE_YES. A
     * lookup failure throws before anything is sent.
     */
    public static String updateManageMode(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);

        TicketSiebel myTicketSiebel = new TicketSiebel();
        myTicketSiebel.setSR(sr);
        SiebelParameters mySiebelParameters = new SiebelParameters();
        myTicketSiebel.setSiebelParameters(mySiebelParameters);
        myTicketSiebel.getSiebelParameters().setSRType(myRetrieveSRInfoObj.getSrType());
        myTicketSiebel.getSiebelParameters().setCreateSRHeaderGroup(myRetrieveSRInfoObj.getCreatedGroup());
        myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(myRetrieveSRInfoObj.getInventory());
        myTicketSiebel.getSiebelParameters().setPriority(myRetrieveSRInfoObj.getPriority());
        myTicketSiebel.getSiebelParameters().setCreateSRElementStatus("Defective");

        myTicketSiebel.setManageMODE(manageMODE_YES);
        return updateManageMode(myTicketSiebel);
    }

    /**
     * Same as the one-argument form, but the caller's MANAGE_MODE value is sent as given, without
     * being checked against manageMODE_YES or manageMODE_NO.
     */
    public static String updateManageMode(String sr, String MANAGE_MODE) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);

        TicketSiebel myTicketSiebel = new TicketSiebel();
        myTicketSiebel.setSR(sr);
        SiebelParameters mySiebelParameters = new SiebelParameters();
        myTicketSiebel.setSiebelParameters(mySiebelParameters);
        myTicketSiebel.getSiebelParameters().setSRType(myRetrieveSRInfoObj.getSrType());
        myTicketSiebel.getSiebelParameters().setCreateSRHeaderGroup(myRetrieveSRInfoObj.getCreatedGroup());
        myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(myRetrieveSRInfoObj.getInventory());
        myTicketSiebel.getSiebelParameters().setPriority(myRetrieveSRInfoObj.getPriority());
        myTicketSiebel.getSiebelParameters().setCreateSRElementStatus("Defective");

        myTicketSiebel.setManageMODE(MANAGE_MODE);
        return updateManageMode(myTicketSiebel);
    }

    /**
     * Sends the ticket's manage mode through the port, with the attempt and classification rules
     * of updateSR. closeSiebelTicket_DSL calls this outside any try, so its UpdateSR_* and plain
     * exceptions reach that method's caller unwrapped.
     */
    public static String updateManageMode(TicketSiebel myTicketSiebel) throws Exception {

        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.updateManageMode(myTicketSiebel);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }
            } catch (ClientTransportException e) {
            } catch (Exception e) {
                throw new Exception("updateSR: " + e.toString());
            }
        } while (trial++ <= trialsMAX);

        if (response.contains("_GeneralError") || response.contains("Operation timed out") || response.trim().isEmpty()) {
            throw new UpdateSR_OperationTimeoutException("updateSR: " + response);
        }

        if (response.contains("Internal Server Error")) {
            throw new UpdateSR_InternalServerErrorException("updateSR: " + response);
        }
        throw new Exception("UpdateSRException: " + response);
    }

    /**
     * Closes the SR with the given status code, repeating while the reply lacks the success
     * marker. Every exception is swallowed and uses up an attempt, so after four failures only the
     * last reply text, or "" if no call returned, appears in the plain Exception. The close
     * methods turn that exception into FailedToCloseException.
     */
    public static String closeSR(TicketSiebel myTicketSiebel, String status) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.closeSR(myTicketSiebel, status);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }

            } catch (Exception e) {
            }
        } while (trial++ <= trialsMAX);
        throw new Exception("CloseSRException: " + response);
    }

    /**
     * Same attempt rules and failure message as closeSR, calling closeSRNOTHAE. The close methods
     * choose it for the second status literal and for TT requests containing "Ολοκλήρωση
     * Ενεργειών".
     */
    public static String closeSR_NO_THAE(TicketSiebel myTicketSiebel, String status) throws Exception {
        String response = "";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                response = port.closeSRNOTHAE(myTicketSiebel, status);
                if (response.contains("_MediationSuccess")) {
                    return response;
                }

            } catch (Exception e) {
            }
        } while (trial++ <= trialsMAX);
        throw new Exception("CloseSRException: " + response);
    }

    /**
     * Fetches the SR's RetrieveSRResponse and returns it only when its response code equals
     * "_MediationSuccess" exactly. Exceptions, including a NullPointerException from a null reply,
     * are swallowed as attempts. After four attempts the message carries the code of the last
     * object received, or of the freshly built one if no call returned.
     */
    public static RetrieveSRResponse retrieveSRResponse(String sr) throws Exception {
        RetrieveSRResponse myRetrieveSRResponse = new RetrieveSRResponse();
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                myRetrieveSRResponse = port.retrieveSRResponse(sr);

                if (myRetrieveSRResponse.getResponseCode().equals("_MediationSuccess")) {
                    return myRetrieveSRResponse;
                }
            } catch (Exception e) {
            }
        } while (trial++ <= trialsMAX);

        throw new Exception("retrieveSR_info error:" + myRetrieveSRResponse.getResponseCode());

    }

    /**
     * Lookup used by notify, the updateManageMode(String...) overloads, the retrieveSR_* accessors
     * and every close method. It returns only an object whose response code equals
     * "_MediationSuccess", so a caller holding a returned object can rely on that code. Every
     * exception counts as a failed attempt, and after four the method throws a plain Exception
     * naming the SR and the last code seen.
     */
    public static RetrieveSRInfoObj retrieveSR_info(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = new RetrieveSRInfoObj();
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                myRetrieveSRInfoObj = port.retrieveSRInformation(sr);

                if (myRetrieveSRInfoObj.getResponseCode().equals("_MediationSuccess")) {
                    return myRetrieveSRInfoObj;
                }
            } catch (Exception e) {
            }
        } while (trial++ <= trialsMAX);

        throw new Exception("retrieveSR_info error: SR:" + sr + " error: " + myRetrieveSRInfoObj.getResponseCode());
    }

    /**
     * Thin accessor over retrieveSR_info: it and the accessors below each do a full lookup with
     * its own retries, so reading two fields costs two round trips.
     */
    public static String retrieveSR_ResolvedDateTime(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);
        return myRetrieveSRInfoObj.getResolvedDateTime();
    }

    public static String retrieveSR_status(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);
        return myRetrieveSRInfoObj.getStatus();
    }

    /**
     * Any Exception, whether a lookup that gave up after four attempts or a NumberFormatException
     * for text such as "" or "3a", yields 0, so a result of 0 cannot be told apart from a failure.
     */
    public static int retrieveSR_CTTsNumber(String sr) throws Exception {
        try {
            RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);
            return Integer.parseInt(myRetrieveSRInfoObj.getNumRelatedCTT());
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Joins six lookup fields into one "&&"-separated string for callers that split it again.
     */
    public static String retrieveSR_THAE(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);
        String TTSolution = myRetrieveSRInfoObj.getTTSolution();
        String causeFailureB = myRetrieveSRInfoObj.getCauseofFailureB();
        String rootCause = myRetrieveSRInfoObj.getTicketRootCause();
        String resolvedDateTime = myRetrieveSRInfoObj.getResolvedDateTime();
        String causeFailureA = myRetrieveSRInfoObj.getCauseofFailureA();
        String techDP = myRetrieveSRInfoObj.getTechnicalDepartment();

        // The result order is solution, cause A, cause B, root cause, resolved time, department,
        // which differs from the order the fields are read. A null field appears as the text
        // "null", e.g. "fix&&null&&b&&root&&t&&dept", and a field that itself contains "&&" shifts
        // every later position for a caller that splits on it.
        return TTSolution + "&&" + causeFailureA + "&&" + causeFailureB + "&&" + rootCause + "&&" + resolvedDateTime + "&&" + techDP;
    }

    public static List<ActivitySiebel> retrieveSR_activities(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);
        return myRetrieveSRInfoObj.getActivities();
    }

    public static List<NetworkElement> retrieveSR_elements(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);
        return myRetrieveSRInfoObj.getNetworkElements();
    }

    /**
     * Scans the activities in order and returns the status of the first whose type equals "Forward
     * to Third Level" exactly. With none, or an empty list, it returns "", the same value a
     * matching activity with an empty status gives.
     */
    public static String retrieveSR_activitiesStatus(String sr) throws Exception {
        RetrieveSRInfoObj myRetrieveSRInfoObj = retrieveSR_info(sr);

        List<ActivitySiebel> myActivities = myRetrieveSRInfoObj.getActivities();
        for (ActivitySiebel myActivitySiebel : myActivities) {
            if (myActivitySiebel.getActivityType().equals("Forward to Third Level")) {
                return myActivitySiebel.getStatus();
            }
        }

        return "";
    }

    /**
     * Looks up SR data for a site with the identifier type fixed to "Site Id". A null reply
     * triggers continue, which in a do-while jumps to the trial++ test, so null replies use up
     * attempts just as exceptions do. After four null or failed attempts the method returns null
     * instead of throwing, so callers must check for null.
     */
    public static RetrieveSiteIdSRInfoObj retrieveSiteIdSRInfo(String identifier) throws Exception {
        RetrieveSiteIdSRInfoObj myRetrieveSiteIdSRInfoObj = null;
        String identifierType = "Site Id";
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                myRetrieveSiteIdSRInfoObj = port.retrieveSiteIdSR(identifierType, identifier);
                if (myRetrieveSiteIdSRInfoObj == null) {
                    continue;
                }
                return myRetrieveSiteIdSRInfoObj;
            } catch (Exception e) {
            }
        } while (trial++ <= trialsMAX);

        return myRetrieveSiteIdSRInfoObj;
    }

    /**
     * Same as the one-argument form, with the identifier type chosen by the caller; four null or
     * failed attempts likewise give null.
     */
    public static RetrieveSiteIdSRInfoObj retrieveSiteIdSRInfo(String identifierType, String identifier) throws Exception {
        RetrieveSiteIdSRInfoObj myRetrieveSiteIdSRInfoObj = null;
        int trial = 1;
        int trialsMAX = 3;

        do {
            try {
                MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
                MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
                java.lang.System.setProperty("http.proxyHost", "");
                java.lang.System.setProperty("http.proxyPort", "");

                myRetrieveSiteIdSRInfoObj = port.retrieveSiteIdSR(identifierType, identifier);

                if (myRetrieveSiteIdSRInfoObj == null) {
                    continue;
                }

                return myRetrieveSiteIdSRInfoObj;

            } catch (Exception e) {
            }
        } while (trial++ <= trialsMAX);

        return myRetrieveSiteIdSRInfoObj;
    }

    /**
     * Resolves one element through the batch service call and returns the element the service sent
     * back, not the argument. If that element has no name, the name is filled from
     * DslamDetailsFinder using the returned element's dslam code. Only a failure of that fallback
     * becomes RetrieveNEs_UnableToMapException; errors from the service call itself are unchecked
     * and pass straight to the caller.
     */
    public static NetworkElement getNetworkElementStatus(NetworkElement myNetworkElement) throws RetrieveNEs_UnableToMapException {
        List<NetworkElement> myNetworkElement_asList = new ArrayList<NetworkElement>();
        myNetworkElement_asList.add(myNetworkElement);
        // get(0) expects the service to return at least one element for this one-element request;
        // an empty reply would throw IndexOutOfBoundsException here.
        myNetworkElement = getNetworkElementsStatus(myNetworkElement_asList).get(0);

        if (myNetworkElement.getElementName() == null || myNetworkElement.getElementName().isEmpty()) {
            DslamDetailsFinder myDslamDetailsFinder = new DslamDetailsFinder();

            try {
                String DSLAM = myNetworkElement.getDslamCode();
                DslamDetails myDslamDetails = myDslamDetailsFinder.getDslamDetails(DSLAM);
                myNetworkElement.setElementName(myDslamDetails.getMyHostName());
            } catch (Exception e) {
                throw new RetrieveNEs_UnableToMapException("RetrieveNEs: Unable to map");
            }
        }

        return myNetworkElement;
    }

    /**
     * One attempt with no catch, so any runtime error from the port reaches the caller, and the
     * returned list is whatever the service sends back.
     */
    public static List<NetworkElement> getNetworkElementsStatus(List<NetworkElement> myNetworkElements) {
        MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
        MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();
        java.lang.System.setProperty("http.proxyHost", "");
        java.lang.System.setProperty("http.proxyPort", "");

        return port.getNetworkElementsStatus(myNetworkElements);
    }

    /**
     * Asks whether an element is defective and returns the service's text as is. When the call
     * throws, the stack trace and message are printed, a mail alert is sent, and the exception's
     * toString() is returned in place of a reply, so callers must recognise error text by its
     * content.
     */
    public static String isDeffected(NetworkElement myNetworkElement) {

        try {
            MYSiebelPROXYSERVERWS_Service service = new MYSiebelPROXYSERVERWS_Service();
            MYSiebelPROXYSERVERWS port = service.getMYSiebelPROXYSERVERWSPort();

            java.lang.System.setProperty("http.proxyHost", "");
            java.lang.System.setProperty("http.proxyPort", "");

            String res = port.isDeffected(myNetworkElement);
            System.out.println("DorbeRa:isDeffected = " + res);

            return res;
        } catch (Exception e) {
            e.printStackTrace(System.out);
            System.out.println("DorbeRa:isDeffected error = " + e.toString());
            new MailAlert().sendmailAlert("MY_Siebel_PROXY_SERVER error(getNetworkElementsStatus):", e.toString());
            return e.toString();
        }
    }

    /**
     * Wraps one element in a list for removeSR_elements; attempts and exceptions are those of
     * removeSR_elements.
     */
    public static String removeSR_element(TicketSiebel myTicketSiebel, String removedTimeStamp, NetworkElement closedElement) throws Exception {
        ArrayList<NetworkElement> closedElements = new ArrayList<NetworkElement>();
        closedElements.add(closedElement);
        return removeSR_elements(myTicketSiebel, removedTimeStamp, closedElements);
    }

    /**
     * Removes every element on the ticket, passing the ticket's own element list and its incident
     * stopped date, which the caller must already have set.
     */
    public static String removeAllSR_elements(TicketSiebel myTicketSiebel) throws Exception {
        List<NetworkElement> closedElements = myTicketSiebel.getElementsList();

        String removedTimeStamp = myTicketSiebel.getIncidentStoppedDate();
        return removeSR_elements(myTicketSiebel, removedTimeStamp, closedElements);
    }

    /**
     * Diagnostic dump of the ticket's header fields and each element to standard output; nothing
     * is changed.
     */
    public static void printTicketSiebel(TicketSiebel myTicketSiebel) {
        System.out.println("");
        System.out.println("====== TicketSiebel ============");
        System.out.println("SR " + myTicketSiebel.getSR());
        System.out.println("incidentStartDate " + myTicketSiebel.getIncidentStartDate());
        System.out.println("incidentReportedDate " + myTicketSiebel.getIncidentReportedDate());
        System.out.println("incidentStoppedDate " + myTicketSiebel.getIncidentStoppedDate());
        System.out.println("EstimatedResolutionDate " + myTicketSiebel.getEstimatedResolutionDate());
        System.out.println("area " + myTicketSiebel.getArea());
        System.out.println("collerationString " + myTicketSiebel.getCollerationString());
        System.out.println("SourceType " + myTicketSiebel.getSourceType());
        System.out.println("SRResponse " + myTicketSiebel.getSiebelResponseCode());

        System.out.println("==================");

        List<NetworkElement> myElements = myTicketSiebel.getElementsList();
        for (NetworkElement myNetworkElement : myElements) {
            System.out.println("        ====== Network Element ============");
            System.out.println("        nasidentifier  = " + myNetworkElement.getNasidentifier());
            System.out.println("        dslamCode  = " + myNetworkElement.getDslamCode());
            System.out.println("        dslamSlot  = " + myNetworkElement.getDslamSlot());
            System.out.println("        sr  = " + myNetworkElement.getSr());
            System.out.println("        elementStatus  = " + myNetworkElement.getElementStatus());
            System.out.println("        elementName  = " + myNetworkElement.getElementName());

            System.out.println("        area  = " + myNetworkElement.getArea());
            System.out.println("        dslamType  = " + myNetworkElement.getDslamType());
            System.out.println("        dslamVendor  = " + myNetworkElement.getDslamVendor());
            System.out.println("        ipAddress  = " + myNetworkElement.getIpAddress());
            System.out.println("        ems  = " + myNetworkElement.getEms());
            System.out.println("        emsName  = " + myNetworkElement.getEmsName());
            System.out.println("        inventoryName  = " + myNetworkElement.getInventoryName());
            System.out.println("        region  = " + myNetworkElement.getRegion());
            System.out.println("        siteRegulatorCode  = " + myNetworkElement.getSiteRegulatorCode());
            System.out.println("        siteDescription  = " + myNetworkElement.getSiteDescription());
        }
    }


    /**
     * Removes the ticket's elements from its SR when the SR's state allows, returning true for the
     * cases it treats as handled and false for those left open. The stopped date is set to the
     * current time first, so every removal uses that time. Most removal failures are only logged
     * and still return true, while an exception outside those inner catches, such as
     * retrieveSR_info giving up, sends a mail alert and returns false.
     */
    public static boolean closeTicket_DSL_forControl(TicketSiebel myTicketSiebel) {
        TimeStamp1 now = new TimeStamp1();
        myTicketSiebel.setIncidentStoppedDate(now.getNowUnformated());

        // The elements are copied into a separate list, so the list handed to removeSR_elements is
        // not the ticket's own list object.
        List<NetworkElement> myElementList = new ArrayList<NetworkElement>();
        for (NetworkElement myNetworkElement : myTicketSiebel.getElementsList()) {
            myElementList.add(myNetworkElement);
        }

        try {
            // With manage mode manageMODE_NO the SR is not read at all: elements are removed and
            // true is returned even if removal throws. A null manage mode throws
            // NullPointerException here, which the outer catch turns into a mail alert and false.
            if (myTicketSiebel.getManageMODE().equals(manageMODE_NO)) {
                try {
                    java.lang.System.setProperty("http.proxyHost", "");
                    java.lang.System.setProperty("http.proxyPort", "");
                    DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                    return true;
                } catch (Exception e) {
                    System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                    return true;
                }
            }

            RetrieveSRInfoObj myRetrieveSRInfoObj = DorbeRa.retrieveSR_info(myTicketSiebel.getSR());
            if (!myRetrieveSRInfoObj.getResponseCode().equals("_MediationSuccess")) {
                return false;
            }

            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatus3RdLevel():" + myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel());
            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatusTTRequest():" + myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest());

            // Status literals are compared exactly; a status equal to none of the three falls past
            // the whole chain to the final return false.
            if (myRetrieveSRInfoObj.getStatus().equals("Κλειστό")) {
                System.out.println("Correlator:TicketCloser : found Κλειστό" + myTicketSiebel.getSR());
                return true;
            } else if (myRetrieveSRInfoObj.getStatus().equals("Προς Έλεγχο")) {
                // For "Προς Έλεγχο" the elements are removed and true is returned whether or not
                // the removal succeeds.
                try {
                    java.lang.System.setProperty("http.proxyHost", "");
                    java.lang.System.setProperty("http.proxyPort", "");
                    DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                } catch (Exception e) {
                    System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                }
                System.out.println("Correlator:TicketCloser info: founf Προς Έλεγχο  - 0" + myTicketSiebel.getSR());
                return true;

            } else if (myRetrieveSRInfoObj.getStatus().equals("Ανοιχτό")) {
                // In this branch removeSR_elements has no inner catch, so a removal failure goes
                // to the outer catch and yields false with a mail alert, unlike the neighbouring
                // branches that log and return true.
                if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty() && myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {
                    java.lang.System.setProperty("http.proxyHost", "");
                    java.lang.System.setProperty("http.proxyPort", "");
                    DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                    System.out.println("Correlator:TicketCloser info: found Ανοιχτό without activities  - 0" + myTicketSiebel.getSR());
                    return true;

                } else if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty()) {
                    // The status is upper-cased before the search, so this phrase matches in any
                    // letter case; the other activity phrases are matched case-sensitively as
                    // written.
                    if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        try {
                            java.lang.System.setProperty("http.proxyHost", "");
                            java.lang.System.setProperty("http.proxyPort", "");
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Εξέλιξη  - 1" + myTicketSiebel.getSR());
                        return true;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {
                        try {
                            java.lang.System.setProperty("http.proxyHost", "");
                            java.lang.System.setProperty("http.proxyPort", "");
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());
                        return true;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής") || myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {
                        try {
                            java.lang.System.setProperty("http.proxyHost", "");
                            java.lang.System.setProperty("http.proxyPort", "");
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Κατάσταση Αναμονής  - 0" + myTicketSiebel.getSR());
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // With a third-level activity present, the WFM reason is tested first, so
                    // "ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ" keeps the SR open with false even when the
                    // third-level status would otherwise allow removal.
                    if (myRetrieveSRInfoObj.getActivitySiebelStatusWFMReason().contains("ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Απόρριψη Εργασίας-ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ" + myTicketSiebel.getSR());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ") || myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().contains("Κατάσταση Αναμονής")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR());
                        if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                            try {
                                java.lang.System.setProperty("http.proxyHost", "");
                                java.lang.System.setProperty("http.proxyPort", "");
                                DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                                return true;
                            } catch (Exception e) {
                                System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                                return true;
                            }
                        } else if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().contains("Κατάσταση Αναμονής")) {
                            try {
                                java.lang.System.setProperty("http.proxyHost", "");
                                java.lang.System.setProperty("http.proxyPort", "");
                                DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                                return true;
                            } catch (Exception e) {
                                System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                                return true;
                            }
                        } else {
                            return false;
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και χωρις TT Request act   - 0" + myTicketSiebel.getSR());
                        try {
                            java.lang.System.setProperty("http.proxyHost", "");
                            java.lang.System.setProperty("http.proxyPort", "");
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            return true;
                        } catch (Exception e) {
                            System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                            return true;
                        }

                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act σε Εξέλιξη - κουβας" + myTicketSiebel.getSR());
                        try {
                            java.lang.System.setProperty("http.proxyHost", "");
                            java.lang.System.setProperty("http.proxyPort", "");
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            return true;
                        } catch (Exception e) {
                            System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                            return true;
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());
                        try {
                            java.lang.System.setProperty("http.proxyHost", "");
                            java.lang.System.setProperty("http.proxyPort", "");
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            return true;
                        } catch (Exception e) {
                            System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                            return true;
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής") || myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act σε Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR());
                        try {
                            java.lang.System.setProperty("http.proxyHost", "");
                            java.lang.System.setProperty("http.proxyPort", "");
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            System.out.println("Correlator:TicketCloser error  for : " + myTicketSiebel.getSR() + " error:" + e.toString());
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // The alert subject uses the ticket's collerationString, and the exception object
            // itself is passed to the mail helper.
            new MailAlert().sendmailAlert("Correlator:TicketCloser error: for " + myTicketSiebel.getCollerationString(), e);
            System.out.println("Correlator:TicketCloser error: " + e.toString());
            return false;
        }
        return false;
    }

    /**
     * Tells whether any owner in a ';'-separated list exactly equals one of the listed group
     * names. The comparison is case-sensitive and owner segments are not trimmed, so
     * "X;CGR_DISPATCHING" is true while "X; CGR_DISPATCHING" is false. The close methods use it to
     * keep an SR with a waiting TT request open when its owner is in one of these groups.
     */
    public static boolean inSpecificGroup(String ttOwners) {
        // The last name keeps its trailing space, which the trim below drops before names are
        // compared.
        String ownerGroup = "FIELD-HM-ATT,FIELD-THESS-H/M,FIELD-PATRA-H/M,FIELD-CRETE,FIELD-ATHENS-TELECOM,FIELD-THESSALONIKI-TELECOM,FIELD-PATRA-TELECOM,CGR_DISPATCHING,NGR_DISPATCHING,SGR_DISPATCHING,CRE_DISPATCHING,COS BTS-Nodeb Team ";

        if (ttOwners == null || ttOwners.isEmpty()) {
            return false;
        }
        // The list is rebuilt on each call; a name with inner spaces, such as the last one,
        // matches only an owner segment with exactly those spaces.
        List<String> groups = Arrays.asList(ownerGroup.trim().split(","));
        String[] ttOwnersSplitted = ttOwners.split(";");
        for (String ttOwner : ttOwnersSplitted) {
            // An owner must equal a whole group name: "CRETE" or an empty segment, as in "A;;B",
            // matches none. Trailing separators add no segment, since split drops trailing empty
            // strings.
            if (groups.contains(ttOwner)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Closes an SR according to its current status and activity statuses, returning true once a
     * close call succeeded and false when the SR is left open. A status equal to the first escaped
     * literal throws FoundClosedException, and every failed close call becomes
     * FailedToCloseException; a lookup failure from retrieveSR_info passes through as its own
     * exception. The caller's ticket gets the current time as its stopped date before the lookup,
     * so it changes even when nothing is closed.
     */
    public static boolean closeSiebelTicket(TicketSiebel myTicketSiebel
            , String inventoryForClose, String removeNEHeaderTechnicalDepartmentForClose) throws FoundClosedException, FailedToCloseException, Exception {

        TimeStamp1 now = new TimeStamp1();
        myTicketSiebel.setIncidentStoppedDate(now.getNowUnformated());

        // The technical department is overwritten only when a non-empty value is given, otherwise
        // the ticket's parameter stays as it was; getSiebelParameters() must be non-null when a
        // value is given.
        if (removeNEHeaderTechnicalDepartmentForClose != null && !removeNEHeaderTechnicalDepartmentForClose.isEmpty()) {
            myTicketSiebel.getSiebelParameters().setRemoveNEHeaderTechnicalDepartment(removeNEHeaderTechnicalDepartmentForClose);
        }

        try {
            RetrieveSRInfoObj myRetrieveSRInfoObj = DorbeRa.retrieveSR_info(myTicketSiebel.getSR());
            if (!myRetrieveSRInfoObj.getResponseCode().equals("_MediationSuccess")) {
                return false;
            }

            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatus3RdLevel():" + myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel());
            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatusTTRequest():" + myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest());

            // The three statuses are compared with Unicode-escaped literals by exact equals; a
            // status equal to none of them skips every branch and the method returns false.
            if (myRetrieveSRInfoObj.getStatus().equals("\u039a\u03bb\u03b5\u03b9\u03c3\u03c4\u03cc")) {
                System.out.println("Correlator: :TicketCloser: found Κλειστό:" + myTicketSiebel.getSR());
                throw new FoundClosedException();
            } else if (myRetrieveSRInfoObj.getStatus().equals("\u03a0\u03c1\u03bf\u03c2 \u0388\u03bb\u03b5\u03b3\u03c7\u03bf")) {

                try {
                    // inventoryForClose replaces the header inventory only when non-empty and only
                    // just before a close call, so branches that return false leave the inventory
                    // unchanged.
                    if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                        myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                    }
                    // Every close call in this method passes the status "0".
                    DorbeRa.closeSR_NO_THAE(myTicketSiebel, "0");
                    System.out.println("Correlator:TicketCloser info: founf Προς Έλεγχο  - 0" + myTicketSiebel.getSR());
                    return true;
                } catch (Exception e) {
                    throw new FailedToCloseException();
                }
            } else if (myRetrieveSRInfoObj.getStatus().equals("\u0391\u03bd\u03bf\u03b9\u03c7\u03c4\u03cc")) {

                // With neither activity status present, the SR is closed at once through closeSR.
                if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty() && myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {
                    try {
                        if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                            myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                        }
                        DorbeRa.closeSR(myTicketSiebel, "0");
                    } catch (Exception e) {
                        throw new FailedToCloseException();
                    }
                    System.out.println("Correlator:TicketCloser info: found Ανοιχτό without activities  - 0" + myTicketSiebel.getSR());
                    return true;
                }

                if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty()) {
                    // Order matters: an in-progress TT request is tested before the waiting,
                    // completion and rejection phrases, so a status containing both "ΣΕ ΕΞΈΛΙΞΗ"
                    // and "Κατάσταση Αναμονής" returns false.
                    if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Εξέλιξη  - 1" + myTicketSiebel.getSR());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής")) {
                        // A waiting TT request closes the SR only when inSpecificGroup finds no
                        // matching owner: owner "CGR_DISPATCHING" returns false with no close
                        // call, while owner "X", or a null owner, leads to closeSR.
                        if (!inSpecificGroup(myRetrieveSRInfoObj.getOwner())) {
                            try {
                                if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                    myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                                }
                                DorbeRa.closeSR(myTicketSiebel, "0");
                                System.out.println("Correlator:TicketCloser info: found Ανοιχτό δεν υπαρχουν 3rdLevel activities me activities TT Request Σε Κατάσταση Αναμονής  - 0" + myTicketSiebel.getSR() + " Owner:" + myRetrieveSRInfoObj.getOwner());
                                return true;
                            } catch (Exception e) {
                                throw new FailedToCloseException();
                            }
                        }
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR_NO_THAE(myTicketSiebel, "0");
                            System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR(myTicketSiebel, "0");
                            System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Κατάσταση Αναμονής  - 0" + myTicketSiebel.getSR());
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                    } else {
                        return false;
                    }
                } else {
                    // Here the third-level status is tested before the WFM reason, the reverse of
                    // closeTicket_DSL_forControl and closeSiebelTicket_DSL, and either "ΑΠΑΙΤΕΙΤΑΙ
                    // ΑΝΤΑΛΛΑΚΤΙΚΟ" or "ΑΝΑΓΚΗ ΔΙΕΡΕΥΝΗΣΗΣ" keeps the SR open.
                    if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ") || myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().contains("Κατάσταση Αναμονής")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR() + " " + myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusWFMReason().contains("ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ") || myRetrieveSRInfoObj.getActivitySiebelStatusWFMReason().contains("ΑΝΑΓΚΗ ΔΙΕΡΕΥΝΗΣΗΣ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Απόρριψη Εργασίας-ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ OR ΑΝΑΓΚΗ ΔΙΕΡΕΥΝΗΣΗΣ" + myTicketSiebel.getSR());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR(myTicketSiebel, "0");
                            System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και χωρις TT Request act   - 0" + myTicketSiebel.getSR());
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Σε Εξέλιξη ή Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής")) {
                        if (!inSpecificGroup(myRetrieveSRInfoObj.getOwner())) {
                            try {
                                if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                    myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                                }
                                DorbeRa.closeSR(myTicketSiebel, "0");
                                System.out.println("Correlator:TicketCloser info: found Ανοιχτό με 3rdLevel activities οχι σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Κατάσταση Αναμονής  - 0" + myTicketSiebel.getSR() + " Owner:" + myRetrieveSRInfoObj.getOwner());
                                return true;
                            } catch (Exception e) {
                                throw new FailedToCloseException();
                            }
                        }
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR_NO_THAE(myTicketSiebel, "0");
                            System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR(myTicketSiebel, "0");
                            System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Απόρριψη Εργασίας  - 0" + myTicketSiebel.getSR());
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                    }
                }
            }
        } catch (FoundClosedException e) {
            throw e;
        } catch (FailedToCloseException e) {
            throw e;

        }
        // Reached when the status matches none of the three literals, or when no TT request phrase
        // matches in the branch with third-level activities.
        return false;

    }

    /**
     * Variant of closeSiebelTicket with its own rules. A status equal to the first literal returns
     * true instead of throwing, waiting or rejected TT requests are closed without the
     * inSpecificGroup owner check, and with third-level activities a waiting third-level status
     * leads to a close rather than keeping the SR open. An in-progress third-level status, a
     * "ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ" WFM reason or an in-progress TT request keeps it open; close
     * failures map to FailedToCloseException as before.
     */
    public static boolean closeSiebelTicket_AUMS(TicketSiebel myTicketSiebel
            , String inventoryForClose, String removeNEHeaderTechnicalDepartmentForClose) throws FoundClosedException, FailedToCloseException, Exception {

        myTicketSiebel.setIncidentStoppedDate(new TimeStamp1().getNowUnformated());

        if (removeNEHeaderTechnicalDepartmentForClose != null && !removeNEHeaderTechnicalDepartmentForClose.isEmpty()) {
            myTicketSiebel.getSiebelParameters().setRemoveNEHeaderTechnicalDepartment(removeNEHeaderTechnicalDepartmentForClose);
        }

        try {
            RetrieveSRInfoObj myRetrieveSRInfoObj = DorbeRa.retrieveSR_info(myTicketSiebel.getSR());
            if (!myRetrieveSRInfoObj.getResponseCode().equals("_MediationSuccess")) {
                return false;
            }

            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatus3RdLevel():" + myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel());
            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatusTTRequest():" + myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest());

            if (myRetrieveSRInfoObj.getStatus().equals("\u039a\u03bb\u03b5\u03b9\u03c3\u03c4\u03cc")) {
                System.out.println("Correlator:TicketCloser info: found Κλειστό" + myTicketSiebel.getSR());
                return true;
            } else if (myRetrieveSRInfoObj.getStatus().equals("\u03a0\u03c1\u03bf\u03c2 \u0388\u03bb\u03b5\u03b3\u03c7\u03bf")) {
                // This log line is printed before the close attempt, so it appears even when the
                // close then fails.
                System.out.println("Correlator:TicketCloser info: founf Προς Έλεγχο  - 0" + myTicketSiebel.getSR());

                try {
                    if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                        myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                    }
                    DorbeRa.closeSR_NO_THAE(myTicketSiebel, "0");
                    return true;
                } catch (Exception e) {
                    throw new FailedToCloseException();
                }
            } else if (myRetrieveSRInfoObj.getStatus().equals("\u0391\u03bd\u03bf\u03b9\u03c7\u03c4\u03cc")) {

                if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty() && myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {
                    try {
                        if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                            myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                        }
                        DorbeRa.closeSR(myTicketSiebel, "0");
                    } catch (Exception e) {
                        throw new FailedToCloseException();
                    }
                    System.out.println("Correlator:TicketCloser info: found Ανοιχτό without activities  - 0" + myTicketSiebel.getSR());
                    return true;
                }

                if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty()) {
                    // An in-progress TT request returns false without a log line, unlike the other
                    // keep-open paths in this method.
                    if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        return false;

                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR_NO_THAE(myTicketSiebel, "0");
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής")
                            || myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR(myTicketSiebel, "0");
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Κατάσταση Αναμονής  - 0" + myTicketSiebel.getSR());
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Σε Σε Εξέλιξη - κουβας" + myTicketSiebel.getSR());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusWFMReason().contains("ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Απόρριψη Εργασίας-ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ" + myTicketSiebel.getSR());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().contains("Κατάσταση Αναμονής")) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR(myTicketSiebel, "0");
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities se Κατάσταση Αναμονής - 0" + myTicketSiebel.getSR());
                        return true;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και χωρις TT Request act   - 0" + myTicketSiebel.getSR());
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR(myTicketSiebel, "0");
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }

                        return true;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Σε Εξέλιξη ή Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR());
                        return false;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            // This is the one close call in the class that passes status "1";
                            // every other closeSR and closeSR_NO_THAE call passes "0".
                            DorbeRa.closeSR_NO_THAE(myTicketSiebel, "1");
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής")
                            || myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {
                        try {
                            if (inventoryForClose != null && !inventoryForClose.isEmpty()) {
                                myTicketSiebel.getSiebelParameters().setCreateSRHeaderInventory(inventoryForClose);
                            }
                            DorbeRa.closeSR(myTicketSiebel, "0");
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Απόρριψη Εργασίας  - 0" + myTicketSiebel.getSR());
                        return true;
                    }
                }
            }
        } catch (FoundClosedException e) {
            throw e;
        } catch (FailedToCloseException e) {
            throw e;

        }
        // Reached when the status matches none of the three literals or when no TT request phrase
        // matches in the branch with third-level activities.
        return false;

    }

    /**
     * DSL variant that never calls closeSR: where the other close methods close the SR, it removes
     * the ticket's elements through removeSR_elements, mostly after setting manage mode to "NO"
     * through updateManageMode. It returns true after a removal or when the status equals the
     * first literal, false when the SR is kept, and throws FailedToCloseException when a wrapped
     * removal fails. isNSA matters only when a third-level activity is in progress or waiting,
     * where true keeps the SR with no change.
     */
    public static boolean closeSiebelTicket_DSL(TicketSiebel myTicketSiebel
            , String inventoryForClose, String removeNEHeaderTechnicalDepartmentForClose, boolean isNSA) throws FoundClosedException, FailedToCloseException, Exception {

        TimeStamp1 now = new TimeStamp1();
        myTicketSiebel.setIncidentStoppedDate(now.getNowUnformated());

        // As in closeTicket_DSL_forControl, a separate list is passed to removeSR_elements rather
        // than the ticket's own list object.
        List<NetworkElement> myElementList = new ArrayList<NetworkElement>();
        for (NetworkElement myNetworkElement : myTicketSiebel.getElementsList()) {
            myElementList.add(myNetworkElement);
        }

        try {
            // A ticket already in manageMODE_NO skips the status lookup and goes straight to
            // removal; here a failure becomes FailedToCloseException instead of being logged and
            // ignored as in closeTicket_DSL_forControl.
            if (myTicketSiebel.getManageMODE().equals(manageMODE_NO)) {
                try {
                    DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                    return true;
                } catch (Exception e) {
                    throw new FailedToCloseException();
                }
            }

            RetrieveSRInfoObj myRetrieveSRInfoObj = DorbeRa.retrieveSR_info(myTicketSiebel.getSR());
            if (!myRetrieveSRInfoObj.getResponseCode().equals("_MediationSuccess")) {
                return false;
            }

            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatus3RdLevel():" + myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel());
            System.out.println("Correlator:TicketCloser info: myRetrieveSRInfoObj:" + myTicketSiebel.getSR() + " getActivitySiebelStatusTTRequest():" + myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest());

            if (myRetrieveSRInfoObj.getStatus().equals("\u039a\u03bb\u03b5\u03b9\u03c3\u03c4\u03cc")) {
                System.out.println("Correlator:TicketCloser : found Κλειστό" + myTicketSiebel.getSR());
                return true;

            } else if (myRetrieveSRInfoObj.getStatus().equals("\u03a0\u03c1\u03bf\u03c2 \u0388\u03bb\u03b5\u03b3\u03c7\u03bf")) {

                // The manage mode is switched before the removal, so if the removal then fails the
                // SR keeps the new mode while the method throws FailedToCloseException; a failure
                // of updateManageMode itself propagates unwrapped.
                myTicketSiebel.setManageMODE("NO");
                DorbeRa.updateManageMode(myTicketSiebel);

                try {
                    DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                } catch (Exception e) {
                    throw new FailedToCloseException();
                }

                System.out.println("Correlator:TicketCloser info: founf Προς Έλεγχο  - 0" + myTicketSiebel.getSR());
                return true;


            } else if (myRetrieveSRInfoObj.getStatus().equals("\u0391\u03bd\u03bf\u03b9\u03c7\u03c4\u03cc")) {

                // In this branch neither updateManageMode nor removeSR_elements is wrapped, so
                // their failures reach the caller as UpdateSR_*, RemoveNEs_* or plain exceptions
                // rather than FailedToCloseException.
                if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty() && myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {

                    myTicketSiebel.setManageMODE("NO");
                    DorbeRa.updateManageMode(myTicketSiebel);

                    DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                    System.out.println("Correlator:TicketCloser info: found Ανοιχτό without activities  - 0" + myTicketSiebel.getSR());
                    return true;
                }

                if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().isEmpty()) {
                    // The owner test comes first: a waiting TT request with an owner outside the
                    // groups switches mode and removes; with an owner inside them the later tests
                    // run, and unless the text also contains one of their phrases the result is
                    // false.
                    if (!inSpecificGroup(myRetrieveSRInfoObj.getOwner()) && myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής")) {

                        myTicketSiebel.setManageMODE("NO");
                        DorbeRa.updateManageMode(myTicketSiebel);

                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό, χωρις 3rdLevel activities me  TT Request Σε Κατάσταση Αναμονής  - 0" + myTicketSiebel.getSR() + " Owner:" + myRetrieveSRInfoObj.getOwner());
                        return true;

                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {

                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities me TT Request Σε Εξέλιξη  - 1" + myTicketSiebel.getSR());
                        return true;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {

                        myTicketSiebel.setManageMODE("NO");
                        DorbeRa.updateManageMode(myTicketSiebel);

                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities  me TT Request Σε Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());
                        return true;
                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {

                        myTicketSiebel.setManageMODE("NO");
                        DorbeRa.updateManageMode(myTicketSiebel);


                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me activities TT Request Σε Κατάσταση Αναμονής  - 0" + myTicketSiebel.getSR());
                        return true;
                    } else {
                        return false;
                    }
                } else {

                    if (myRetrieveSRInfoObj.getActivitySiebelStatusWFMReason().contains("ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Απόρριψη Εργασίας-ΑΠΑΙΤΕΙΤΑΙ ΑΝΤΑΛΛΑΚΤΙΚΟ" + myTicketSiebel.getSR());
                        return false;

                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ") || myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().contains("Κατάσταση Αναμονής")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό me 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR());

                        // When isNSA is true, the method returns false here before changing
                        // anything for an SR with a third-level activity in progress or waiting.
                        if (isNSA) return false;


                        // Without isNSA, an in-progress third-level activity removes the elements
                        // with the manage mode left as it is, while a waiting one switches it to
                        // "NO" first.
                        if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                            try {
                                DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                                return true;
                            } catch (Exception e) {
                                throw new FailedToCloseException();
                            }

                        } else if (myRetrieveSRInfoObj.getActivitySiebelStatus3RdLevel().contains("Κατάσταση Αναμονής")) {
                            myTicketSiebel.setManageMODE("NO");
                            DorbeRa.updateManageMode(myTicketSiebel);

                            try {
                                DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                                return true;
                            } catch (Exception e) {
                                throw new FailedToCloseException();
                            }


                        } else {
                            return false;
                        }


                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().isEmpty()) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και χωρις TT Request act   - 0" + myTicketSiebel.getSR());

                        myTicketSiebel.setManageMODE("NO");
                        DorbeRa.updateManageMode(myTicketSiebel);
                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }

                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Κατάσταση Αναμονής")) {
                        // An owner inside the groups keeps the SR open here with an explicit
                        // false, unlike the branch without third-level activities, where the later
                        // tests still run.
                        if (!inSpecificGroup(myRetrieveSRInfoObj.getOwner())) {
                            myTicketSiebel.setManageMODE("NO");
                            DorbeRa.updateManageMode(myTicketSiebel);

                            try {
                                DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            } catch (Exception e) {
                                throw new FailedToCloseException();
                            }
                            System.out.println("Correlator:TicketCloser info: found Ανοιχτό με 3rdLevel activities οχι Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act σε Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR() + " Owner:" + myRetrieveSRInfoObj.getOwner());
                            return true;
                        } else {
                            return false;
                        }

                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().toUpperCase().contains("ΣΕ ΕΞΈΛΙΞΗ")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act σε Εξέλιξη - κουβας" + myTicketSiebel.getSR());
                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }

                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Ολοκλήρωση Ενεργειών")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act Ολοκλήρωση Ενεργειών  - 1" + myTicketSiebel.getSR());

                        myTicketSiebel.setManageMODE("NO");
                        DorbeRa.updateManageMode(myTicketSiebel);

                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }


                    } else if (myRetrieveSRInfoObj.getActivitySiebelStatusTTRequest().contains("Απόρριψη Εργασίας")) {
                        System.out.println("Correlator:TicketCloser info: found Ανοιχτό χωρις 3rdLevel activities Σε Σε Εξέλιξη ή Κατάσταση Αναμονής και με TT Request act σε Κατάσταση Αναμονής - κουβας" + myTicketSiebel.getSR());
                        myTicketSiebel.setManageMODE("NO");
                        DorbeRa.updateManageMode(myTicketSiebel);

                        try {
                            DorbeRa.removeSR_elements(myTicketSiebel, myTicketSiebel.getIncidentStoppedDate(), myElementList);
                            return true;
                        } catch (Exception e) {
                            throw new FailedToCloseException();
                        }


                    }
                }
            }
        } catch (FoundClosedException e) {
            throw e;
        } catch (FailedToCloseException e) {
            throw e;

        }
        // Reached when the status matches none of the three literals or when no TT request phrase
        // matches in the branch with third-level activities.
        return false;

    }

    /**
     * Manual check: prints the proxy properties, looks up one SR and one element through the live
     * service and prints the results; each failure is printed, not rethrown, so the second check
     * runs even if the first fails.
     */
    public static void main(String[] args) {
        System.out.println("http.proxyHost=" + java.lang.System.getProperty("http.proxyHost"));
        System.out.println("http.proxyPort=" + java.lang.System.getProperty("http.proxyPort"));

        System.out.println("http.proxyHost=" + java.lang.System.getProperty("http.proxyHost"));
        System.out.println("http.proxyPort=" + java.lang.System.getProperty("http.proxyPort"));

        try {
            RetrieveSRInfoObj myRetrieveSRInfoObj = DorbeRa.retrieveSR_info("1-191337052346");
            System.out.println("myRetrieveSRInfoObj.getStatus()=" + myRetrieveSRInfoObj.getStatus());
            // Gson serialises the whole lookup result to JSON so every field can be inspected in
            // one line.
            System.out.println("myRetrieveSRInfoObj.srType()=" + new Gson().toJson(myRetrieveSRInfoObj));
            System.out.println("myRetrieveSRInfoObj.getOwner()='" + myRetrieveSRInfoObj.getOwner() + "'");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            NetworkElement myElement = new NetworkElement();
            myElement.setNasidentifier("xxx");
            myElement.setDslamCode("16795");
            // The slot is set to null explicitly, leaving only the nasidentifier and dslam code
            // set before the lookup.
            myElement.setDslamSlot(null);

            NetworkElement myUpdatedElement = DorbeRa.getNetworkElementStatus(myElement);
            System.out.println("        ====== My Network Element ============");
            System.out.println("        nasidentifier  = " + myUpdatedElement.getNasidentifier());
            System.out.println("        closeData  = " + myUpdatedElement.getDslamCode());
            System.out.println("        dslamSlot  = " + myUpdatedElement.getDslamSlot());
            System.out.println("        sr  = " + myUpdatedElement.getSr());
            System.out.println("        elementStatus  = " + myUpdatedElement.getElementStatus());
            System.out.println("        SrType  = " + myUpdatedElement.getSRType());
            System.out.println("        ImportDate  = " + myUpdatedElement.getImportDate());
            System.out.println("        PlannedEndDate  = " + myUpdatedElement.getPlannedEndDate());
            System.out.println("        elementName  = " + myUpdatedElement.getElementName());
            System.out.println("        area  = " + myUpdatedElement.getArea());
            System.out.println("        elementSRType  = " + myUpdatedElement.getDslamType());
            System.out.println("        dslamType  = " + myUpdatedElement.getDslamType());
            System.out.println("        dslamVendor  = " + myUpdatedElement.getDslamVendor());
            System.out.println("        ipAddress  = " + myUpdatedElement.getIpAddress());
            System.out.println("        ems  = " + myUpdatedElement.getEms());
            System.out.println("        emsName  = " + myUpdatedElement.getEmsName());
            System.out.println("        inventoryName  = " + myUpdatedElement.getInventoryName());
            System.out.println("        region  = " + myUpdatedElement.getRegion());
            System.out.println("        siteRegulatorCode  = " + myUpdatedElement.getSiteRegulatorCode());
            System.out.println("        siteDescription  = " + myUpdatedElement.getSiteDescription());
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }

    }
}
