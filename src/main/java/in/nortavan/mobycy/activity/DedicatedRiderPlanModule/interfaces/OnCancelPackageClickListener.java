/*
 * Callback that hands over the plan whose package cancel was requested.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces;

import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;

public interface OnCancelPackageClickListener {
    void OnCancelPackageClick(MGPlan plan);
}
