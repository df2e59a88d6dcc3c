/*
 * Formats the time of day in the default time zone as HH:mm, the hour on the 24-hour clock.
 */
package eu.Sybetra.ServerMessagesPlus.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class JavaTime {

    public static String getTime() {
        Calendar cal = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(cal.getTime());
    }

}
