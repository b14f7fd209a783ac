/*
 * Callback for tapping an active plan, passing the plan, a service name and its position.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces;

import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;

public interface OnActivePlanClickListener {
    void OnActivePlanClickListener(MGPlan plan,String serviceName,int position);
}
