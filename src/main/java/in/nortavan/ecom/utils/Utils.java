/*
 * Formats a double with at most two decimals, dropping trailing zeros, so 2.50 gives "2.5".
 */
package in.nortavan.ecom.utils;

import java.text.DecimalFormat;

public class Utils {

    public static String formatDouble(double d) {
        // for two digit precision
        DecimalFormat f = new DecimalFormat("#.##");
        return f.format(d);
    }
}
