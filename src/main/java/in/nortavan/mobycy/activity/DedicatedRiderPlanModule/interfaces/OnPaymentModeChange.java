package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces;

import in.nortavan.mobycy.dto.PaymentMode;

/**
 * Callback with a single method that receives a PaymentMode value.
 */
public interface OnPaymentModeChange {
    void OnPaymentChange(PaymentMode mode);
}
