/*
 * Fills a list of subscription package cards and sends button taps back to the caller. getView
 * inflates row_subscription only when no recycled row is offered, and keeps its child views in a
 * ViewHolder stored as the row's tag. It then colours the card by the package's vehicle type and
 * shows one of two states: an active package with its expiry, rides left and an optional
 * unsubscribe button, or a package on sale with a Buy Now button. A tap passes BUY_SUBSCRIPTION or
 * UN_SUBSCRIBE and the tapped package to the OnEventListener given at construction.
 */
package in.nortavan.mobycy.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.nortavan.R;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.dto.VehicleType;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.text.ParseException;
import java.util.List;

public class SubscriptionAdapter extends BaseAdapter {
    /**
     * Event codes passed as the first argument to OnEventListener, so the listener can tell a
     * purchase tap from an unsubscribe tap.
     */
    public static final int BUY_SUBSCRIPTION = 257;
    public static final int UN_SUBSCRIBE = 258;

    private OnEventListener onEventListener;
    private List<SubscriptionPackage> subscriptionPackages;
    private Activity mActivity;

    /**
     * The list is held by reference, so later changes to it appear on the next getView; the
     * listener must be non-null before any card's button is tapped.
     */
    public SubscriptionAdapter(Activity activity, List<SubscriptionPackage> subscriptionPackages,
                               OnEventListener onEventListener) {
        this.mActivity = activity;
        this.subscriptionPackages = subscriptionPackages;
        this.onEventListener = onEventListener;
    }

    @Override
    public SubscriptionPackage getItem(int i) {
        return subscriptionPackages.get(i);
    }

    @Override
    public int getCount() {
        return subscriptionPackages.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        final SubscriptionPackage subscriptionPackage = getItem(position);
        // Inflating and looking up children happens only for fresh rows; recycled rows reuse the
        // ViewHolder saved in their tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_subscription, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Button colour, enabled state and expiry visibility are reset first, because a recycled
        // row may carry them over from another package.
        viewHolder.actionTV.setTextColor(mActivity.getResources().getColor(R.color.white));
        viewHolder.actionTV.setEnabled(true);
        viewHolder.expiryDateTV.setVisibility(View.GONE);
        if (subscriptionPackage != null) {
            // Only these three vehicle types are coloured; any other type leaves the colours of
            // whichever package last used this row.
            switch (VehicleType.getByValue(subscriptionPackage.getVehicleType())) {
                case normalCycle:
                    viewHolder.titleTV.setBackgroundResource(R.color.colorPrimary);
                    viewHolder.priceTV.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    // SRC_IN paints the rupee icon in the solid theme colour while keeping its own
                    // shape.
                    viewHolder.rupeeIV.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    viewHolder.actionTV.setBackgroundResource(R.drawable.rounded_button_normal);
                    break;
                case eCycle:
                    viewHolder.titleTV.setBackgroundResource(R.color.blue);
                    viewHolder.priceTV.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
                    viewHolder.rupeeIV.setColorFilter(ContextCompat.getColor(mActivity, R.color.blue), PorterDuff.Mode.SRC_IN);
                    viewHolder.actionTV.setBackgroundResource(R.drawable.rounded_button_focus_blue);
                    break;
                case eScooter:
                    viewHolder.titleTV.setBackgroundResource(R.color.gray_bluish_bg);
                    viewHolder.priceTV.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_bluish_bg));
                    viewHolder.rupeeIV.setColorFilter(ContextCompat.getColor(mActivity, R.color.gray_bluish_bg), PorterDuff.Mode.SRC_IN);
                    viewHolder.actionTV.setBackgroundResource(R.drawable.rounded_button_focus_gray);
                    break;
            }

            // Only active packages show an expiry line; a blank expiry date or a parse failure
            // leaves the line visible with its previous text.
            if (subscriptionPackage.isActive()) {
                viewHolder.expiryDateTV.setVisibility(View.VISIBLE);
                try {
                    if (!TextUtils.isEmpty(subscriptionPackage.getExpiryDate())) {
                        // The stored date is read with the pattern yyyy-MM-dd and shown as dd MMM
                        // yyyy.
                        viewHolder.expiryDateTV.setText(String.format("Expires on: %s",
                                DateTime.getDateFromUTC(subscriptionPackage.getExpiryDate(),
                                        "yyyy-MM-dd", "dd MMM yyyy")));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            viewHolder.titleTV.setText(TextUtils.isEmpty(subscriptionPackage.getTitle()) ? "" : subscriptionPackage.getTitle());
            // A missing final price is shown as "0"; otherwise DateTime's sibling helper
            // NortavanUtils formats the double value.
            viewHolder.priceTV.setText(subscriptionPackage.getFinalPrice() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(subscriptionPackage.getFinalPrice().doubleValue()) : "0");
            // A missing ride duration limit is shown as 0 minutes.
            viewHolder.durationTV.setText(String.format("each ride of maximum %d minutes", subscriptionPackage.getRideDurationLimit() == null ? 0 : subscriptionPackage.getRideDurationLimit()));
            if (subscriptionPackage.isActive()) {
                // An active package without auto-renew has nothing to act on, so the button is
                // hidden; with auto-renew it offers to unsubscribe.
                if (!subscriptionPackage.isAutoRenew()) {
                    viewHolder.actionTV.setVisibility(View.GONE);
                } else {
                    viewHolder.actionTV.setVisibility(View.VISIBLE);
                    viewHolder.actionTV.setText(mActivity.getString(R.string.un_subscribe_next_month));
                    viewHolder.actionTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onEventListener.onEventListener(UN_SUBSCRIBE, subscriptionPackage);
                        }
                    });
                }

                if (subscriptionPackage.getAvailableRides() != null) {
                    // The plural applies only above one: 3 gives "3 free rides left for today.",
                    // while 1 or 0 gives "ride".
                    viewHolder.detailTV.setText(String.format("%d free %s left for today.", subscriptionPackage.getAvailableRides(),
                            subscriptionPackage.getAvailableRides() > 1 ? "rides" : "ride"));
                } else {
                    // Cleared so a recycled row does not keep another package's ride count.
                    viewHolder.detailTV.setText("");
                }
            } else {
                // a recycled row may have hidden the button
                viewHolder.actionTV.setVisibility(View.VISIBLE);
                viewHolder.actionTV.setText("Buy Now");
                // Validity of 1 or less reads "day" and above reads "days": 30 gives "Get 5 rides
                // daily for 30 days" when the ride limit is 5.
                viewHolder.detailTV.setText(String.format("Get %d rides daily for %s", subscriptionPackage.getRideLimit(),
                        subscriptionPackage.getValidity() <= 1 ? subscriptionPackage.getValidity() + " day" : subscriptionPackage.getValidity() + " days"));

                viewHolder.actionTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onEventListener.onEventListener(BUY_SUBSCRIPTION, subscriptionPackage);
                    }
                });
            }
        }
        return view;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public class ViewHolder {
        private TextView titleTV;
        private TextView priceTV;
        private ImageView rupeeIV;
        private TextView detailTV;
        private TextView durationTV;
        private TextView expiryDateTV;
        private Button actionTV;

        ViewHolder(View view) {
            this.titleTV = view.findViewById(R.id.titleTV);
            this.priceTV = view.findViewById(R.id.priceTV);
            this.rupeeIV = view.findViewById(R.id.rupee_iv);
            this.detailTV = view.findViewById(R.id.detailTV);
            this.durationTV = view.findViewById(R.id.durationTV);
            this.expiryDateTV = view.findViewById(R.id.expiryDateTV);
            this.actionTV = view.findViewById(R.id.actionTV);
        }
    }
}
