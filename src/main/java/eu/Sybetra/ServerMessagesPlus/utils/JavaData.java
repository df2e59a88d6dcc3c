/*
 * Formats today's date in the default time zone as dd/MM/yyyy: two-digit day and month, four-digit
 * year.
 */
package eu.Sybetra.ServerMessagesPlus.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class JavaData {

    public static String getDate() {
        Calendar cal = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(cal.getTime());
    }

}
