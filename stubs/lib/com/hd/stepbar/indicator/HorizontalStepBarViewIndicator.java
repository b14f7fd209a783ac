// Stand-in for the StepBar library's HorizontalStepBarViewIndicator (plain stand-in, the library is not served).
package com.hd.stepbar.indicator;

import android.content.Context;

public class HorizontalStepBarViewIndicator extends StepBarViewIndicator {
    public HorizontalStepBarViewIndicator(Context context) { super(context); }
}
