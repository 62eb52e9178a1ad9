package nsofiasLib.time;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for nsofiasLib's TimeStamp1, which no registry serves. A point in time, written and read
 * in one plain digits-only pattern, yyyyMMddHHmmss.
 */
public class TimeStamp1 {

    private static final DateTimeFormatter UNFORMATED = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final LocalDateTime time;

    /** Now. */
    public TimeStamp1() {
        time = LocalDateTime.now();
    }

    /** The time written by getNowUnformated; any other text throws. */
    public TimeStamp1(String unformated) {
        time = LocalDateTime.parse(unformated, UNFORMATED);
    }

    public String getNowUnformated() {
        return time.format(UNFORMATED);
    }
}
