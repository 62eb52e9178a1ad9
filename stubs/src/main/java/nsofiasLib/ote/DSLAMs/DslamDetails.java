package nsofiasLib.ote.DSLAMs;

/**
 * Stand-in for nsofiasLib's DslamDetails, which no registry serves: one row of the local DSLAM
 * table.
 */
public class DslamDetails {

    private final String myHostName;
    private final String myIP;
    private final String myEETT;

    public DslamDetails(String myHostName, String myIP, String myEETT) {
        this.myHostName = myHostName;
        this.myIP = myIP;
        this.myEETT = myEETT;
    }

    public String getMyHostName() {
        return myHostName;
    }

    public String getMyIP() {
        return myIP;
    }

    public String getMyEETT() {
        return myEETT;
    }
}
