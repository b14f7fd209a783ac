package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces;

import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;

/**
 * Callback for tapping a used plan, passing the plan and a separate plan_id string.
 */
public interface OnUsedPlanClickListener {
    void onUsedPlanClick(MGPlan plan,String plan_id);
}
