/*
 * Supplies the rows of a payment history list. getView inflates payment_item_layout or reuses a
 * recycled row, keeps the row's three text views in a ViewHolder stored as the row's tag, and
 * fills in the formatted time, an amount-and-purpose line and the order id. The list given to the
 * constructor is also kept in this class's own field. getCount and getItem read that field rather
 * than the parent ArrayAdapter's storage, so setPaymentHistorys changes which records are shown.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.PaymentHistory;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.text.ParseException;
import java.util.List;

public class PaymentsAdapter extends ArrayAdapter<PaymentHistory> {
    /**
     * Starts as the same list that was passed to super; after setPaymentHistorys it may differ
     * from the list the parent ArrayAdapter holds.
     */
    private List<PaymentHistory> paymentHistories;

    public PaymentsAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<PaymentHistory> paymentHistories) {
        super(context, resource, paymentHistories);
        this.paymentHistories = paymentHistories;
    }

    @Override
    public int getCount() {
        // Counts the local field, so the list given to setPaymentHistorys must not be null.
        return paymentHistories.size();
    }

    @Override
    @Nullable
    public PaymentHistory getItem(int position) {
        // A position outside 0 to size-1 throws from List.get; null is returned only when the list
        // itself holds a null entry.
        return paymentHistories.get(position);
    }

    public List<PaymentHistory> getPaymentHistorys() {
        return paymentHistories;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // Get data item for this position
        PaymentHistory paymentHistory = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A recycled row already carries its ViewHolder in its tag, so a row is inflated only when
        // none is offered. Passing false uses the parent's layout params without attaching the row
        // to it.
        if (view == null) {
            // If there's no view to re-use, inflate a brand new view for row
            LayoutInflater inflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.payment_item_layout, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        try {
            // Parses the created time with the pattern yyyy-MM-dd HH:mm:ss and renders it as hh:mm
            // a, dd/MM/yyyy. On a ParseException the date view is left unchanged, so it keeps
            // whatever text the recycled row had.
            String date = DateTime.getDateFromUTC(paymentHistory.getCreatedTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a, dd/MM/yyyy");

            viewHolder.dateTV.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Joins the currency string, the amount (0 when it is null) and the purpose label from
        // getPaymentFor; for example, reference type 2 ends with the subscription label.
        viewHolder.requestTypeTV.setText(getContext().getString(R.string.Rs) + " " +
                (paymentHistory.getAmount() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(paymentHistory.getAmount()) : "0") + " for " +
        getPaymentFor(paymentHistory));
        // A null or empty display order id is printed as Order Id: 0.
        viewHolder.orderIdTV.setText("Order Id: " + (TextUtils.isEmpty(paymentHistory.getOrderIdDisp()) ? "0" : paymentHistory .getOrderIdDisp()));

        // Return the completed view to render on screen
        return view;
    }

    /**
     * Replaces only the list that getCount and getItem read; no change notification is sent from
     * here.
     */
    public void setPaymentHistorys(List<PaymentHistory> paymentHistories) {
        this.paymentHistories = paymentHistories;
    }

    /**
     * View holder for payment_item_layout
     */
    public class ViewHolder {
        private TextView orderIdTV, requestTypeTV, dateTV;

        public ViewHolder(View view) {
            orderIdTV = (TextView) view.findViewById(R.id.orderIdTV);
            requestTypeTV = (TextView) view.findViewById(R.id.requestTypeTV);
            dateTV = (TextView) view.findViewById(R.id.dateTV);
        }
    }

    // Maps the payment reference type to a readable label
    private String getPaymentFor(PaymentHistory paymentHistory) {
        String paymentFor;

        // Reference types 1 to 5 each map to their own label, and any other value falls through to
        // the plural rides label.
        switch (paymentHistory.getReferenceType()) {
            case 1:
                paymentFor = getContext().getString(R.string.ride);
                break;

            case 2:
                paymentFor = getContext().getString(R.string.subscription);
                break;

            case 3:
                paymentFor = getContext().getString(R.string.security_deposit);
                break;

            case 4:
                paymentFor = getContext().getString(R.string.subscription_auto_renew);
                break;

            case 5:
                paymentFor = getContext().getString(R.string.security_deposit_refund);
                break;

                default:
                    paymentFor = getContext().getString(R.string.rides);

        }// switch

        return paymentFor;
    }
}//class
