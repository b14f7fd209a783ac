// Stand-in for the StepBar library's StepBarViewIndicator (plain stand-in, the library is not served): a View holding the config; it draws no steps.
package com.hd.stepbar.indicator;

import android.content.Context;
import android.view.View;

import com.hd.stepbar.StepBarConfig;

public class StepBarViewIndicator extends View {
    public interface SlideCallback {
        void slide(int iconCenterX, int iconCenterY, float maxContentWidth);
    }

    protected StepBarConfig config;
    protected SlideCallback slideCallback;

    public StepBarViewIndicator(Context context) { super(context); }

    public void addConfig(StepBarConfig config) { this.config = config; }

    public void addSlideCallback(SlideCallback callback) { slideCallback = callback; }
}
