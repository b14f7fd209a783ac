package in.nortavan.utils;

import java.util.Collection;

/**
 * Small helpers for building requests and SQL lists.
 */
public class Api {
    /** The values joined with commas, e.g. "1,2,3". */
    public static String toCSV(Collection<?> values) {
        StringBuilder csv = new StringBuilder();
        for (Object value : values) {
            if (csv.length() > 0) {
                csv.append(',');
            }
            csv.append(value);
        }
        return csv.toString();
    }
}
