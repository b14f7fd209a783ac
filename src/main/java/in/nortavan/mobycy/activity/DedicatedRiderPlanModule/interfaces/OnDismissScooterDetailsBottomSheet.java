/*
 * Dismissal callback for a scooter details sheet, passing one string argument.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces;

public interface OnDismissScooterDetailsBottomSheet {
    void OnDismiss(String changed);
}
