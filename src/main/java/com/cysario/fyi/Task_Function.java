/*
 * Converts a stored epoch-milliseconds string into a formatted date string or a Calendar, both in
 * the device's default time zone; input that is not numeric makes Long.parseLong throw
 * NumberFormatException.
 */
package com.cysario.fyi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Task_Function {
    public static String Epoch2DateString(String Epoch, String DateFormat) {
        Date date = new Date(Long.parseLong(Epoch));
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat);
        return sdf.format(date);
    }

    public static Calendar Epoch2Calender(String Epoch) {
        Date date = new Date(Long.parseLong(Epoch));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}
