// Stand-in for the StepBar library's VerticalStepBarViewIndicator (plain stand-in, the library is not served).
package com.hd.stepbar.indicator;

import android.content.Context;

public class VerticalStepBarViewIndicator extends StepBarViewIndicator {
    public VerticalStepBarViewIndicator(Context context) { super(context); }
}
