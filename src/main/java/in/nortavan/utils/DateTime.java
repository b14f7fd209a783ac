package in.nortavan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date conversions. The server sends times in UTC as "yyyy-MM-dd HH:mm:ss"; they are shown in the
 * device's time zone.
 */
public class DateTime {
    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        return format;
    }

    /** A UTC time in fromPattern, written in toPattern in local time. */
    public static String getDateFromUTC(String utcTime, String fromPattern, String toPattern) throws ParseException {
        Date date = format(fromPattern, TimeZone.getTimeZone("UTC")).parse(utcTime);
        return format(toPattern, TimeZone.getDefault()).format(date);
    }

    public static long getInMilliesFromUTC(String utcTime) throws ParseException {
        return format(SERVER_FORMAT, TimeZone.getTimeZone("UTC")).parse(utcTime).getTime();
    }

    /** A local time in the server's pattern, in milliseconds. */
    public static long getInMillies(String localTime) throws ParseException {
        return format(SERVER_FORMAT, TimeZone.getDefault()).parse(localTime).getTime();
    }

    public static String getFromMillies(long millis) {
        return getFromMillies(millis, SERVER_FORMAT);
    }

    public static String getFromMillies(long millis, String pattern) {
        return format(pattern, TimeZone.getDefault()).format(new Date(millis));
    }
}
