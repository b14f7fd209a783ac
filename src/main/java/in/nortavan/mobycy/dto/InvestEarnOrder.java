/*
 * Carries an order from screen to screen as a Parcelable. Callers fill it through setters. The
 * parcel constructor and writeToParcel copy the same four fields in one fixed order, so the two
 * must change together.
 */
package in.nortavan.mobycy.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order on its way to payment: the plan (or -1 for a security deposit), quantity and amounts.
 * Passed between screens as a Parcelable under "order_detail".
 */
public class InvestEarnOrder implements Parcelable {
    /**
     * Plan id and quantity are boxed, so a value left unset stays null. writeValue and readValue
     * carry that null through the parcel unchanged.
     */
    private Long investEarnPlanId;
    private Integer qty;
    private double baseAmount;
    private double finalAmount;

    public InvestEarnOrder() {
    }

    public Long getInvestEarnPlanId() { return investEarnPlanId; }
    public void setInvestEarnPlanId(Long investEarnPlanId) { this.investEarnPlanId = investEarnPlanId; }
    public Integer getQty() { return qty; }
    public void setQty(Integer qty) { this.qty = qty; }
    public double getBaseAmount() { return baseAmount; }
    public void setBaseAmount(double baseAmount) { this.baseAmount = baseAmount; }
    public double getFinalAmount() { return finalAmount; }
    public void setFinalAmount(double finalAmount) { this.finalAmount = finalAmount; }

    /**
     * Reads plan id, quantity, base amount and final amount, matching writeToParcel position by
     * position. A mismatch raises no error; it just yields wrong values.
     */
    protected InvestEarnOrder(Parcel in) {
        investEarnPlanId = (Long) in.readValue(Long.class.getClassLoader());
        qty = (Integer) in.readValue(Integer.class.getClassLoader());
        baseAmount = in.readDouble();
        finalAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(investEarnPlanId);
        dest.writeValue(qty);
        dest.writeDouble(baseAmount);
        dest.writeDouble(finalAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this static field by name when rebuilding an order from a Parcel.
     */
    public static final Creator<InvestEarnOrder> CREATOR = new Creator<InvestEarnOrder>() {
        @Override
        public InvestEarnOrder createFromParcel(Parcel in) {
            return new InvestEarnOrder(in);
        }

        @Override
        public InvestEarnOrder[] newArray(int size) {
            return new InvestEarnOrder[size];
        }
    };
}
