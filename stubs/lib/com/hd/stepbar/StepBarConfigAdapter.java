// Stand-in for the StepBar library's StepBarConfigAdapter (plain stand-in, the library is not served): the stand-in
// config holds nothing that depends on the orientation, so it is returned as it is.
package com.hd.stepbar;

public class StepBarConfigAdapter {
    public StepBarConfig formatConfig(int orientation, StepBarConfig config) { return config; }
}
