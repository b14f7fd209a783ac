/*
 * Supplies the rows of subscription packages and passes taps on each row's button to the
 * OnEventListener given at construction. getView inflates subscription_item_layout or reuses a
 * recycled row with its ViewHolder tag. It first resets the button to an enabled pay-now state and
 * hides the expiry and free-ride lines, then changes them for active packages, and then fills in
 * the title, prices and ride-limit text. Each button carries its package as its tag, and onClick
 * hands that tag to the listener together with the button id. setSubscriptionPackages swaps the
 * local list that getCount and getItem read.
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
import android.widget.Button;
import android.widget.TextView;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.text.ParseException;
import java.util.List;

public class SubscriptionListAdapter extends ArrayAdapter<SubscriptionPackage> implements View.OnClickListener {
    private List<SubscriptionPackage> subscriptionPackages;
    /**
     * Called from onClick for every button tap, so it must be non-null by the time a button can be
     * pressed.
     */
    private OnEventListener onEventListener;

    public SubscriptionListAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<SubscriptionPackage> subscriptionPackages, OnEventListener onEventListener) {
        super(context, resource, subscriptionPackages);
        this.subscriptionPackages = subscriptionPackages;
        this.onEventListener = onEventListener;
    }

    @Override
    public int getCount() {
        return subscriptionPackages.size();
    }

    @Override
    @Nullable
    public SubscriptionPackage getItem(int position) {
        return subscriptionPackages.get(position);
    }

    public List<SubscriptionPackage> getSubscriptionPackages() {
        return subscriptionPackages;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // Get data item for this position
        SubscriptionPackage subscriptionPackage = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (view == null) {
            // If there's no view to re-use, inflate a brand new view for row
            LayoutInflater inflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.subscription_item_layout, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Resets the button and hides the optional lines on every bind because rows are recycled.
        // Without this, an inactive package could inherit a disabled Purchased button or an expiry
        // line from an earlier active row.
        viewHolder.rideNowButton.setBackgroundResource(R.drawable.button_bg); viewHolder.rideNowButton.setText(getContext().getString(R.string.pay_now));
        viewHolder.rideNowButton.setTextColor(getContext().getResources().getColor(R.color.white));
        viewHolder.rideNowButton.setEnabled(true);
        viewHolder.expiryDateTV.setVisibility(View.GONE);
        viewHolder.freeRidesTV.setVisibility(View.GONE);

        // An active package without auto-renew gets a grey, disabled Purchased button. An active
        // auto-renew package keeps the enabled pay-now styling, but its label switches to the
        // unsubscribe-next-month text.
        if(subscriptionPackage.isActive()) {
            if(!subscriptionPackage.isAutoRenew()) {
                viewHolder.rideNowButton.setBackgroundResource(R.drawable.rounded_border_gray); viewHolder.rideNowButton.setText(getContext().getString(R.string.purchased));
                viewHolder.rideNowButton.setTextColor(getContext().getResources().getColor(R.color.black));
                viewHolder.rideNowButton.setEnabled(false);
            } else {
                viewHolder.rideNowButton.setText(getContext().getResources().getString(R.string.un_subscribe_next_month));
            }

            // The expiry line is shown for every active package. If the date is empty or fails to
            // parse, its text is left empty.
            viewHolder.expiryDateTV.setVisibility(View.VISIBLE);
            viewHolder.expiryDateTV.setText("");

            try {
                if(!TextUtils.isEmpty(subscriptionPackage.getExpiryDate())) {
                    // Parses with the pattern yyyy-MM-dd and renders as dd MMM yyyy, after an
                    // "Expires on: " prefix.
                    viewHolder.expiryDateTV.setText("Expires on: " + DateTime.getDateFromUTC(subscriptionPackage.getExpiryDate(), "yyyy-MM-dd", "dd MMM yyyy"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For example, 3 gives "3 free rides left for today.", while 1 or 0 uses the singular
            // "ride".
            if(subscriptionPackage.getAvailableRides() != null) {
                viewHolder.freeRidesTV.setVisibility(View.VISIBLE);
                viewHolder.freeRidesTV.setText(subscriptionPackage.getAvailableRides() + " free " + (subscriptionPackage.getAvailableRides() > 1 ?  "rides" : "ride") + " left for today.");
            }
        }

        // A null or empty title is shown as an empty string, so a recycled row never keeps an
        // earlier title.
        viewHolder.titleTV.setText(TextUtils.isEmpty(subscriptionPackage.getTitle()) ? "" : subscriptionPackage.getTitle());
        viewHolder.totalAmountTV.setText(subscriptionPackage.getPrice() != null ?
                NortavanUtils.getInstance().getTwoDiditAfterPoint(subscriptionPackage.getPrice()) : "0");
        viewHolder.priceTV.setText(subscriptionPackage.getFinalPrice() != null ?
                NortavanUtils.getInstance().getTwoDiditAfterPoint(subscriptionPackage.getFinalPrice()) : "0");
        // The tag is set on every bind, so a recycled button reports the package it now shows.
        // This adapter is the single click listener for every row.
        viewHolder.rideNowButton.setTag(subscriptionPackage);
        viewHolder.rideNowButton.setOnClickListener(this);

        // With a ride limit of 5 and a validity of 30, this reads "Get 5 rides daily for 30 days".
        // A validity of 1 or less prints the word day with no number.
        String description = "Get " + subscriptionPackage.getRideLimit() + " rides daily for " +
                (subscriptionPackage.getValidity() <= 1 ? " day" :  subscriptionPackage.getValidity() +  " days");
        // A null ride duration limit is shown as 0 minutes.
        String duration = "each ride of maximum " + (subscriptionPackage.getRideDurationLimit() == null ? 0L : subscriptionPackage.getRideDurationLimit()) + " minutes";
        viewHolder.descriptionTV.setText(description);
        viewHolder.durationTV.setText(duration);

        // Return the completed view to render on screen
        return view;
    }//method

    @Override
    public void onClick(View view) {
        // Only the rideNowButton id is handled. The listener receives that same id and the package
        // stored in the button's tag by getView.
        switch (view.getId()) {
            case R.id.rideNowButton:
                onEventListener.onEventListener(R.id.rideNowButton, view.getTag());
                break;
        }
    }

    /**
     * View holder for subscription_item_layout
     */
    public class ViewHolder {
        private Button rideNowButton;
        private TextView titleTV, freeRidesTV, priceTV, descriptionTV, durationTV, totalAmountTV, expiryDateTV;

        public ViewHolder(View view) {
            rideNowButton = (Button) view.findViewById(R.id.rideNowButton);
            titleTV = (TextView) view.findViewById(R.id.titleTV);
            freeRidesTV = (TextView) view.findViewById(R.id.freeRidesTV);
            priceTV = (TextView) view.findViewById(R.id.priceTV);
            descriptionTV = (TextView) view.findViewById(R.id.descriptionTV);
            durationTV = (TextView) view.findViewById(R.id.durationTV);
            totalAmountTV = (TextView) view.findViewById(R.id.totalAmountTV);
            expiryDateTV = (TextView) view.findViewById(R.id.expiryDateTV);
        }
    }

    /**
     * Replaces only the list that getCount and getItem read; no change notification is sent from
     * here.
     */
    public void setSubscriptionPackages(List<SubscriptionPackage> subscriptionPackages) {
        this.subscriptionPackages = subscriptionPackages;
    }
}//class
