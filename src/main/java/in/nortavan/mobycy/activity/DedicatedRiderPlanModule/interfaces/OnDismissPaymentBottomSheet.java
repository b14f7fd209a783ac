/*
 * Dismissal callback for a payment bottom sheet, with two overloads: one takes a plan and a
 * fromBottomSheet string, the other only the string.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces;

import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;

public interface OnDismissPaymentBottomSheet {
    void OnDismiss(MGPlan plan,String fromBottomSheet);
    void OnDismiss(String fromBottomSheet);
}
