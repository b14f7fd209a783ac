/*
 * Binds subscription package cards in a RecyclerView, one row per SubscriptionPackage from the
 * list given at construction. Each bind fills the vehicle image, title, price text, a
 * type-dependent background and the detail line, and wires the card's click to the hosting
 * activity's purchasePlan. The adapter keeps the Activity it was built with. A click reaches a
 * purchase only when that activity is an AllPlansActivity or UpgradePlansActivity; under any other
 * host the click does nothing.
 */
package in.nortavan.mobycy.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.activity.AllPlansActivity;
import in.nortavan.mobycy.activity.UpgradePlansActivity;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.utils.TopAlignSuperscriptSpan;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class PlansSubscriptionAdapter extends RecyclerView.Adapter<PlansSubscriptionAdapter.MyViewHolder> {

    /**
     * Used for both resources and the purchase callback; its runtime type decides which
     * purchasePlan runs.
     */
    private Activity mActivity;
    /**
     * Read directly by position in every bind and by getItemCount, so it must not be null.
     */
    private List<SubscriptionPackage> subscriptionPackages;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTV,boughtTV, priceTV, detailTV;
        private LinearLayout subsLL;
        private ImageView vehicleIv;
        private LinearLayout plansLL;

        /**
         * Looks up each row view once per inflated row, so later binds do not repeat findViewById.
         */
        MyViewHolder(View view) {
            super(view);
            titleTV = view.findViewById(R.id.titleTV);
            boughtTV = view.findViewById(R.id.bought_tv);
            priceTV = view.findViewById(R.id.priceTV);
            detailTV = view.findViewById(R.id.detailTV);
            subsLL = view.findViewById(R.id.subscription_ll);
            vehicleIv = view.findViewById(R.id.vehicle_iv);
            plansLL = view.findViewById(R.id.plans_pricing_ll);
        }
    }

    public PlansSubscriptionAdapter(Activity activity, List<SubscriptionPackage> subscriptionPackages) {
        mActivity = activity;
        this.subscriptionPackages = subscriptionPackages;
    }

    @Override
    public PlansSubscriptionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_plans_subscription, parent, false);

        return new PlansSubscriptionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlansSubscriptionAdapter.MyViewHolder viewHolder, final int position) {

        // A null entry skips binding, so none of the row's views are updated for it.
        if(subscriptionPackages.get(position) != null) {

            // The third argument is -1 here, while RideHistoryAdapter passes the ride mode in that
            // slot.
            viewHolder.vehicleIv.setImageResource(Utils.getFleetImage(mActivity,
                    subscriptionPackages.get(position).getVehicleType(),-1));

            // The listener captures the position from this bind and reads the package from the
            // list again when the click happens.
            viewHolder.subsLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity instanceof AllPlansActivity) {
                        ((AllPlansActivity) mActivity).purchasePlan(subscriptionPackages.get(position));
                    } else if (mActivity instanceof UpgradePlansActivity) {
                        ((UpgradePlansActivity) mActivity).purchasePlan(subscriptionPackages.get(position));
                    }
                }
            });



            // A null or empty title becomes an empty string.
            viewHolder.titleTV.setText(TextUtils.isEmpty(subscriptionPackages.get(position).getTitle()) ? "" : subscriptionPackages.get(position).getTitle());

            // A package with a null final price shows a single price of zero. Equal prices show
            // one price; otherwise both prices are shown.
            if(subscriptionPackages.get(position).getFinalPrice() == null || subscriptionPackages.get(position).getFinalPrice().equals(subscriptionPackages.get(position).getPrice())){

                // With equal prices, only the final price is shown, after the rupee sign and
                // formatted by getTwoDiditAfterPoint.
                viewHolder.priceTV.setText(subscriptionPackages.get(position).getFinalPrice() != null ? "\u20B9" + NortavanUtils.getInstance().getTwoDiditAfterPoint(subscriptionPackages.get(position).getFinalPrice()) : "\u20B9" + "0");

            } else {

                // Original price struck through and raised, followed by the discounted price
                SpannableString priceSpannable =  new SpannableString("\u20B9" + subscriptionPackages.get(position).getPrice() + "  \u20B9" +subscriptionPackages.get(position).getFinalPrice());
                // The span ends at the price's text length plus 2: one for the leading rupee sign
                // and one for the first separating space. For a price printing as 99 and a final
                // price of 79, the text is ₹99  ₹79 and the span covers indices 0 to 4, that is
                // ₹99 and one space. Unlike the single-price branch, both prices here use their
                // plain toString form.
                priceSpannable.setSpan(new StrikethroughSpan(), 0, subscriptionPackages.get(position).getPrice().toString().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // TopAlignSuperscriptSpan at 0.35 gets the same range as the strikethrough, so
                // both spans cover exactly the old price.
                priceSpannable.setSpan(new TopAlignSuperscriptSpan(0.35f), 0, subscriptionPackages.get(position).getPrice().toString().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.priceTV.setText(priceSpannable);

            }


            // Background depends on the package type: 3 = pass, 2 = long ride, 1 = subscription
            switch (subscriptionPackages.get(position).getIdType()){
                case 3:

                    viewHolder.subsLL.setBackground(mActivity.getResources().getDrawable(R.drawable.passes_gradient_background));

                    break;

                case 2:

                    viewHolder.subsLL.setBackground(mActivity.getResources().getDrawable(R.drawable.longride_gradient_background));

                    break;

                case 1:

                    viewHolder.subsLL.setBackground(mActivity.getResources().getDrawable(R.drawable.subscription_gradient_background));

                    break;
            }


            // Both views are set visible on every bind; nothing else in this adapter changes their
            // visibility.
            viewHolder.plansLL.setVisibility(View.VISIBLE);
            viewHolder.detailTV.setVisibility(View.VISIBLE);

            // Active packages show the bought label. Passes (type 3) replace the description with
            // the remaining ride count, so 2 available rides read "2 ride left".
            if(subscriptionPackages.get(position).isActive()){
                viewHolder.boughtTV.setVisibility(View.VISIBLE);

                if(subscriptionPackages.get(position).getIdType() == 3) {

                    viewHolder.detailTV.setText(subscriptionPackages.get(position).getAvailableRides() + " ride left");

                } else {

                    viewHolder.detailTV.setText(subscriptionPackages.get(position).getDescription());

                }

            }else{
                // INVISIBLE keeps the label's space, so active and inactive rows lay out the same.
                viewHolder.boughtTV.setVisibility(View.INVISIBLE);
                viewHolder.detailTV.setText(subscriptionPackages.get(position).getDescription());
            }



        }
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so a null list would throw here.
        return subscriptionPackages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
