/*
 * Callback reporting a chosen date as milliseconds, a return code and a Calendar.
 */
package in.nortavan.mobycy.interfaces;

import java.util.Calendar;

public interface OnDateSelectedListener {
    void setDate(long dateInMillis,int returnCode,Calendar calendar);
}
