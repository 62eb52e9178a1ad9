package nsofiasLib.ote.DSLAMs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for nsofiasLib's DslamDetailsFinder, which no registry serves. Looks DSLAM codes up in
 * the local table dslams.csv beside this class on the classpath (code,hostName,ip,eett).
 */
public class DslamDetailsFinder {

    public DslamDetails getDslamDetails(String dslamCode) throws Exception {
        try (BufferedReader table = new BufferedReader(new InputStreamReader(
                DslamDetailsFinder.class.getResourceAsStream("dslams.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = table.readLine()) != null) {
                String[] row = line.split(",", -1);
                if (row.length == 4 && row[0].equals(dslamCode)) {
                    return new DslamDetails(row[1], row[2], row[3]);
                }
            }
        }
        throw new Exception("DSLAM " + dslamCode + " is not in the local DSLAM table");
    }
}
