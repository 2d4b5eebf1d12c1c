/*
 * Holds a shared formatter for timestamps to the minute, year first.
 */
package app.util;

import java.text.SimpleDateFormat;

public class DateFormats {
    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    static {
        new SimpleDateFormat("yyyy-MM-dd");
    }
}
