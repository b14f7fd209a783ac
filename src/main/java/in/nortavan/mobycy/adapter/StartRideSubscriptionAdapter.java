/*
 * Shows subscription packages in a list where tapping a package makes it the only selected one.
 * When showPayPerRide is set, row 0 is drawn as a pay-per-ride card, built from the unlock and
 * per-minute price strings given to the constructor. Other rows show each package's title, price
 * and a bought marker. A row tap toggles that package and resets the coupon on a StartRideActivity
 * or UpgradePlansActivityUpdated host. If the tap selected the package, every other package is
 * cleared; the item listener is called last. Binding a selected row posts its position on the
 * default EventBus.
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
import in.nortavan.mobycy.activity.StartRideActivity;
import in.nortavan.mobycy.activity.UpgradePlansActivityUpdated;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.utils.TopAlignSuperscriptSpan;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StartRideSubscriptionAdapter extends RecyclerView.Adapter<StartRideSubscriptionAdapter.MyViewHolder> {

    private Activity mActivity;
    private List<SubscriptionPackage> subscriptionPackages;
    private OnItemClickListner itemClickListner;
    private boolean showPayPerRide;
    /**
     * The four price strings are compared with equals to decide whether a discount is shown, so
     * they and rcTitle must be non-null. When a pair differs, the original price is shown struck
     * through.
     */
    private String unlockPrice = "";
    private String perMinuteprice = "";
    private String rcTitle = "";
    private String minutePriceOrignal = "";
    private String unlockPriceOriginal = "";
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_startride_subscription, parent, false);

        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    public StartRideSubscriptionAdapter(Activity mActivity, List<SubscriptionPackage> subscriptionPackages, String unlockPrice, String unlockPriceOriginal, String perMinuteprice, String minutePriceOrignal, boolean showPayPerRide, String rcTitle) {
        this.mActivity = mActivity;
        this.subscriptionPackages = subscriptionPackages;
        this.unlockPrice = unlockPrice;
        this.unlockPriceOriginal = unlockPriceOriginal;
        this.perMinuteprice = perMinuteprice;
        this.minutePriceOrignal = minutePriceOrignal;
        this.showPayPerRide = showPayPerRide;
        this.rcTitle = rcTitle;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A null package leaves the recycled row exactly as it was last bound.
        if (subscriptionPackages.get(position) == null) {
            return;
        }
        holder.vehicle_iv.setImageResource(Utils.getFleetImage(mActivity, subscriptionPackages.get(position).getVehicleType(), -1));

        if (subscriptionPackages.get(position).isSelected()) {
            // This post happens on every bind of a selected row, so scrolling or rebinding sends
            // the same position to subscribers again.
            EventBus.getDefault().post(Integer.valueOf(position));
            holder.tick_iv.setAlpha(1f);
        } else {
            holder.tick_iv.setAlpha(0.2f);
        }


        // position is captured when the row is bound, and the listener keeps using that value
        // until the row is rebound.
        holder.subscription_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected package deselects it and skips updateSelected. Normally
                // that leaves no package selected, and the coupon row visibility stays as it was.
                subscriptionPackages.get(position).setSelected(!subscriptionPackages.get(position).isSelected());
                if (mActivity instanceof StartRideActivity) {
                    ((StartRideActivity) mActivity).resetCoupon();
                }
                if(mActivity instanceof UpgradePlansActivityUpdated ){
                    ((UpgradePlansActivityUpdated)mActivity).resetCoupon();
                }
                if (subscriptionPackages.get(position).isSelected()) {
                    updateSelected(position);
                }
                // itemClickListner must be set before any row is tapped. The adapter does not
                // refresh rows itself, so the tick alpha changes only when rows are rebound.
                itemClickListner.onItemClick(position, view);
            }
        });

        // On the pay-per-ride card, row 0's package still supplies the vehicle image and the tick
        // state; only its text and pricing layout are replaced.
        if (showPayPerRide && position == 0) {
            holder.pprTitle_tv.setVisibility(View.VISIBLE);
            holder.title_tv.setVisibility(View.GONE);
            holder.bought_tv.setVisibility(View.GONE);
            holder.ppr_pricing_ll.setVisibility(View.VISIBLE);
            holder.plans_pricing_ll.setVisibility(View.GONE);
            holder.detail_tv.setVisibility(View.GONE);
            holder.pprTitle_tv.setText("Pay per Ride");


            if(unlockPrice.equals(unlockPriceOriginal)) {
                holder.unlock_tv.setText("₹" + unlockPrice);
            }
            else{
                // The separator is a space when only the unlock price is discounted, and a newline
                // when the per-minute price is discounted too.
                SpannableString spannableString = new SpannableString("₹" + unlockPriceOriginal +(perMinuteprice.equals(minutePriceOrignal) ? " ₹" : "\n₹") +unlockPrice);
                // The span covers the rupee sign, the original digits and the separator. Example:
                // with original 10, price 5 and no per-minute discount, the text is "₹10 ₹5". The
                // span runs over 2 + 2 = 4 characters, so "₹10 " is struck and raised and "₹5"
                // stays plain.
                spannableString.setSpan(new StrikethroughSpan(), 0, unlockPriceOriginal.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TopAlignSuperscriptSpan((float) 0.35), 0, unlockPriceOriginal.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.unlock_tv.setText(spannableString);
            }
            if(perMinuteprice.equals(minutePriceOrignal)){
                holder.perMinute_tv.setText("₹" + perMinuteprice);
                // Only a title containing "minutes" is shortened and shown; for example "per 30
                // minutes" becomes "per 30 min". Otherwise payperminutepricing keeps its previous
                // text.
                if(rcTitle.contains("minutes")) {
                    String pricing = rcTitle;
                    String pricing2 = pricing.replace("minutes","min");
                    holder.payperminutepricing.setText(pricing2);
                }
            }
            else{
                // Mirrors the unlock price layout; here the separator depends on whether the
                // unlock price is discounted.
                SpannableString spannableString2 = new SpannableString("₹" + minutePriceOrignal+(unlockPrice.equals(unlockPriceOriginal) ? " ₹" : "\n₹") +perMinuteprice);

                spannableString2.setSpan(new StrikethroughSpan(), 0, minutePriceOrignal.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new TopAlignSuperscriptSpan((float) 0.35), 0, minutePriceOrignal.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.perMinute_tv.setText(spannableString2);
                if(rcTitle.contains("minutes")) {
                    String pricing = rcTitle;
                    String pricing2 = pricing.replace("minutes","min");
                    holder.payperminutepricing.setText(pricing2);
                }
            }

        } else {
            holder.pprTitle_tv.setVisibility(View.GONE);
            holder.title_tv.setVisibility(View.VISIBLE);

            holder.title_tv.setText(TextUtils.isEmpty(subscriptionPackages.get(position).getTitle()) ? "" : subscriptionPackages.get(position).getTitle());
            // A null final price shows ₹0, and a final price equal to the list price shows only
            // the formatted final price. Any other value shows the list price struck through, two
            // spaces, then the final price.
            if(subscriptionPackages.get(position).getFinalPrice() == null || subscriptionPackages.get(position).getFinalPrice().equals(subscriptionPackages.get(position).getPrice())){
                holder.price_tv.setText(subscriptionPackages.get(position).getFinalPrice() != null ? "₹" + NortavanUtils.getInstance().getTwoDiditAfterPoint(subscriptionPackages.get(position).getFinalPrice()) : "₹0");
            }else{
                SpannableString spannableString = new SpannableString("₹" + subscriptionPackages.get(position).getPrice()+"  ₹" + subscriptionPackages.get(position).getFinalPrice());
                // Here the +2 covers the rupee sign and the first of the two spaces, so the second
                // space is left unstyled.
                spannableString.setSpan(new StrikethroughSpan(), 0, subscriptionPackages.get(position).getPrice().toString().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TopAlignSuperscriptSpan((float) 0.35), 0, subscriptionPackages.get(position).getPrice().toString().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.price_tv.setText(spannableString);
            }
            holder.ppr_pricing_ll.setVisibility(View.GONE);
            holder.plans_pricing_ll.setVisibility(View.VISIBLE);
            holder.detail_tv.setVisibility(View.GONE);

            // An active package shows the bought label. Otherwise the label is INVISIBLE and keeps
            // its space in the layout.
            if (subscriptionPackages.get(position).isActive()) {
                holder.bought_tv.setVisibility(View.VISIBLE);
            } else {
                holder.bought_tv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Enforces single selection by clearing every package except the one at position. On a
     * StartRideActivity host, the coupon row is hidden when the newly selected package is already
     * active and shown otherwise.
     */
    private void updateSelected(int position) {
        for (int i = 0; i < subscriptionPackages.size(); i++) {
            if (i != position) {
                subscriptionPackages.get(i).setSelected(false);
            } else {
                subscriptionPackages.get(i).setSelected(true);
                if (mActivity instanceof StartRideActivity) {
                    ((StartRideActivity) mActivity).couponLl.setVisibility(subscriptionPackages.get(i).isActive() ? View.GONE : View.VISIBLE);
                }
            }
        }
    }


    /**
     * Only affects how rows are bound next; the caller must trigger a refresh before visible rows
     * change.
     */
    public void setShowPayPerRide(boolean showPayPerRide) {
        this.showPayPerRide = showPayPerRide;
    }

    @Override
    public int getItemCount() {
        return subscriptionPackages.size();
    }

    @Override
    public long getItemId(int id) {
        // The adapter position doubles as the item id.
        return id;
    }

    /**
     * Looks up the row's views once per inflated row; any id missing from the layout leaves its
     * field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title_tv, pprTitle_tv, detail_tv, price_tv, bought_tv, unlock_tv, perMinute_tv,payperminutepricing;
        private ImageView vehicle_iv, tick_iv;
        private LinearLayout subscription_ll, ppr_pricing_ll, plans_pricing_ll;

        MyViewHolder(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.titleTV);
            pprTitle_tv = (TextView) view.findViewById(R.id.pprtitleTV);
            bought_tv = (TextView) view.findViewById(R.id.bought_tv);
            unlock_tv = (TextView) view.findViewById(R.id.unlockTV);
            perMinute_tv = (TextView) view.findViewById(R.id.perMinutePricingTV);
            price_tv = (TextView) view.findViewById(R.id.priceTV);
            detail_tv = (TextView) view.findViewById(R.id.detailTV);
            payperminutepricing = (TextView) view.findViewById(R.id.payperminutepricing);
            subscription_ll = (LinearLayout) view.findViewById(R.id.subscription_ll);
            tick_iv = (ImageView) view.findViewById(R.id.tick_iv);
            vehicle_iv = (ImageView) view.findViewById(R.id.vehicle_iv);
            plans_pricing_ll = (LinearLayout) view.findViewById(R.id.plans_pricing_ll);
            ppr_pricing_ll = (LinearLayout) view.findViewById(R.id.ppr_pricing_ll);
        }
    }

    /**
     * Called after each row tap, with the tapped position, once selection and coupon state have
     * been updated.
     */
    public interface OnItemClickListner {
        public void onItemClick(int postion, View view);
    }
}
