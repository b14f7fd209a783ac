/*
 * Lists SubscriptionPackage plans as cards showing a title, a price and a bought label, and
 * reports taps to an OnClickListener. setList swaps in the whole list and redraws.
 * onBindViewHolder shows either a single price, or a struck-out original price followed by the
 * final price. onCardClick hands the tapped position and package to the listener. The listener can
 * come from the constructor or from setOnClickListener; the later one replaces the earlier.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.nortavan.R;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.utils.TopAlignSuperscriptSpan;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class LongRidePlanAdapter extends RecyclerView.Adapter<LongRidePlanAdapter.MyRecyclerViewHolder> {

    private Context appContext;
    private OnClickListener onClickListener;
    /**
     * Starts empty, so getItemCount is 0 before setList. setList replaces the reference instead of
     * copying the list.
     */
    private List<SubscriptionPackage> subscriptionPackages = new ArrayList<>();

    public LongRidePlanAdapter(Context context, OnClickListener clickListener) {
        appContext = context;
        onClickListener = clickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View directCheckInView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_long_plans, parent, false);

        return new MyRecyclerViewHolder(directCheckInView);
    }

    public void setList(List<SubscriptionPackage> subscriptionPackageList) {
        subscriptionPackages = subscriptionPackageList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        // A null entry clears the row, so the recycled row does not keep whatever it showed last.
        if (subscriptionPackages.get(position) == null) {
            holder.titleTV.setText("");
            holder.priceTV.setText("");
            holder.boughtTV.setVisibility(View.INVISIBLE);
            return;
        }

        // A null or empty title shows as empty text.
        holder.titleTV.setText(TextUtils.isEmpty(subscriptionPackages.get(position).getTitle())? "" : subscriptionPackages.get(position).getTitle());

        // A single price is shown when there is no final price or when the final price object
        // equals getPrice.
        if (subscriptionPackages.get(position).getFinalPrice() == null || subscriptionPackages.get(position).getFinalPrice().equals(subscriptionPackages.get(position).getPrice())) {
            // A missing final price shows as ₹0. Otherwise the amount goes through
            // getTwoDiditAfterPoint and the rupee sign is put in front.
            holder.priceTV.setText(subscriptionPackages.get(position).getFinalPrice() != null? "₹" + NortavanUtils.getInstance().getTwoDiditAfterPoint(subscriptionPackages.get(position).getFinalPrice()) :"₹0");

        } else {

            // Original price struck through and raised, followed by the final price
            SpannableString s = new SpannableString("₹" + subscriptionPackages.get(position).getPrice() + "  ₹" + subscriptionPackages.get(position).getFinalPrice());
            // The span ends at the price text's length plus 2, which covers the rupee sign, the
            // digits and the first of the two spaces. For example, with a price of 100 and a final
            // price of 80 the text is ₹100  ₹80, and characters 0 to 5 (₹100 and one space) are
            // struck through.
            s.setSpan(new StrikethroughSpan(), 0, subscriptionPackages.get(position).getPrice().toString().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same range gets TopAlignSuperscriptSpan, so only the final price keeps the plain
            // style.
            s.setSpan(new TopAlignSuperscriptSpan(.35f), 0, subscriptionPackages.get(position).getPrice().toString().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.priceTV.setText(s);
        }

        // Only non-null rows set plansLL visible; the null branch leaves it as it was.
        holder.plansLL.setVisibility(View.VISIBLE);
        // The bought label shows only for active packages. INVISIBLE keeps the label's space, so
        // every card keeps the same layout.
        if (subscriptionPackages.get(position).isActive()) {
            holder.boughtTV.setVisibility(View.VISIBLE);
            subscriptionPackages.get(position).getIdType();
        } else {
            holder.boughtTV.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return subscriptionPackages.size();
    }

    public class MyRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTV)
        TextView titleTV;

        @BindView(R.id.bought_tv)
        TextView boughtTV;

        @BindView(R.id.priceTV)
        TextView priceTV;

        @BindView(R.id.subscription_ll)
        LinearLayout subsLL;

        @BindView(R.id.plans_pricing_ll)
        LinearLayout plansLL;

        @BindView(R.id.cardView)
        CardView cardView;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        @OnClick(R.id.cardView)
        void onCardClick() {
            // Taps while the row has no adapter position, for example during a removal, are
            // dropped.
            int currentPosition = getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onClickListener.onPlanClick(currentPosition, subscriptionPackages.get(currentPosition));
            }
        }

    }


    public interface OnClickListener {

        /**
         * Gets the tapped position and the package at that position in the current list, which is
         * null if the list holds a null there.
         */
        void onPlanClick(int position, SubscriptionPackage subscriptionPackage);

    }
}
