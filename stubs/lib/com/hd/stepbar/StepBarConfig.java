// Stand-in for the StepBar library's StepBarConfig (plain stand-in, the library is not served): the settings StepBar reads.
package com.hd.stepbar;

public class StepBarConfig {
    private boolean allowAutoSlide;
    private float iconCircleRadius;

    public boolean isAllowAutoSlide() { return allowAutoSlide; }

    public StepBarConfig setAllowAutoSlide(boolean allowAutoSlide) { this.allowAutoSlide = allowAutoSlide; return this; }

    public float getIconCircleRadius() { return iconCircleRadius; }

    public StepBarConfig setIconCircleRadius(float iconCircleRadius) { this.iconCircleRadius = iconCircleRadius; return this; }
}
