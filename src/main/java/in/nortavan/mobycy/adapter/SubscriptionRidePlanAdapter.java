/*
 * Binds subscription plan cards in a RecyclerView. onCreateViewHolder inflates
 * list_item_long_plans, and the holder's fields are filled by ButterKnife. onBindViewHolder then
 * sets title, price, a gradient chosen by getIdType, and a detail line from the package at that
 * position. When the final price differs from the base price, both are shown, with the base price
 * struck through and raised as a superscript.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.utils.TopAlignSuperscriptSpan;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class SubscriptionRidePlanAdapter extends RecyclerView.Adapter<SubscriptionRidePlanAdapter.MyRecyclerViewHolder> {

    private List<SubscriptionPackage> subscriptionPackages;
    private Context appContext;

    /**
     * The context is used only to load background drawables.
     */
    public SubscriptionRidePlanAdapter(Context context, List<SubscriptionPackage> subscriptionPackages) {
        this.appContext = context;
        this.subscriptionPackages = subscriptionPackages;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_long_plans, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder viewHolder, int position) {
        // A null entry skips binding entirely, so a recycled holder keeps the previous card's
        // contents.
        if (subscriptionPackages.get(position) != null) {
            viewHolder.titleTV.setText(TextUtils.isEmpty(subscriptionPackages.get(position).getTitle())
                    ? "" : subscriptionPackages.get(position).getTitle());

            // A single price is shown when the final price is absent or equal to the base price;
            // an absent final price reads "₹0".
            if (subscriptionPackages.get(position).getFinalPrice() == null || subscriptionPackages.get(position).getFinalPrice().equals(subscriptionPackages.get(position).getPrice())) {
                viewHolder.priceTV.setText(subscriptionPackages.get(position).getFinalPrice() != null
                        ? "\u20B9" + NortavanUtils.getInstance()
                        .getTwoDiditAfterPoint(subscriptionPackages.get(position).getFinalPrice().doubleValue()) : "\u20B90");
            } else {
                // With price 100 and final price 80 the text is "₹100  ₹80"; the span end is 3 + 2
                // = 5, covering "₹100 " (the symbol, the digits and one space).
                SpannableString spannableString = new SpannableString("\u20B9" + subscriptionPackages.get(position)
                        .getPrice() + "  \u20B9" + subscriptionPackages.get(position).getFinalPrice());
                spannableString.setSpan(new StrikethroughSpan(), 0, subscriptionPackages.get(position)
                        .getPrice().toString().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Uses the same range as the strike-through, so only the old price is raised and
                // shrunk.
                spannableString.setSpan(new TopAlignSuperscriptSpan((float) 0.35), 0,
                        subscriptionPackages.get(position).getPrice().toString().length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.priceTV.setText(spannableString);
            }

            // Types 1, 2 and 3 each get their own gradient; any other value keeps the background
            // the holder already had.
            switch (subscriptionPackages.get(position).getIdType()){
                case 1:
                    viewHolder.subsLL.setBackground(appContext.getResources()
                            .getDrawable(R.drawable.subscription_gradient_background));
                    break;
                case 2:
                    viewHolder.subsLL.setBackground(appContext.getResources()
                            .getDrawable(R.drawable.longride_gradient_background));
                    break;
                case 3:
                    viewHolder.subsLL.setBackground(appContext.getResources()
                            .getDrawable(R.drawable.passes_gradient_background));
                    break;
            }

            // Both are shown again on every bind, since a holder may be reused from any earlier
            // card.
            viewHolder.plansLL.setVisibility(View.VISIBLE);
            viewHolder.detailTV.setVisibility(View.VISIBLE);
            if (subscriptionPackages.get(position).isActive()) {
                viewHolder.boughtTV.setVisibility(View.VISIBLE);
                // Type 3 shows remaining rides instead of the description; for example, 2
                // available rides gives "2 ride left".
                if(subscriptionPackages.get(position).getIdType() == 3){
                    viewHolder.detailTV.setText(subscriptionPackages.get(position)
                            .getAvailableRides() + " ride left");
                } else {
                    viewHolder.detailTV.setText(subscriptionPackages.get(position).getDescription());
                }
            } else {
                // INVISIBLE keeps the badge's space, so bought and unbought cards keep the same
                // layout.
                viewHolder.boughtTV.setVisibility(View.INVISIBLE);
                viewHolder.detailTV.setText(subscriptionPackages.get(position).getDescription());
            }
        }
    }

    @Override
    public int getItemCount() {
        return subscriptionPackages.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    public class MyRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTV)
        TextView titleTV;
        @BindView(R.id.bought_tv)
        TextView boughtTV;
        @BindView(R.id.priceTV)
        TextView priceTV;
        @BindView(R.id.detailTV)
        TextView detailTV;
        @BindView(R.id.subscription_ll)
        LinearLayout subsLL;
        @BindView(R.id.plans_pricing_ll)
        LinearLayout plansLL;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
