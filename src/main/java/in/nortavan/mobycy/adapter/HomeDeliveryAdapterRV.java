/*
 * Shows subscription packages as selectable cards, each with a title, a price and a bought marker.
 * setList swaps in the data and clears the selection, and onBindViewHolder draws each row from
 * subscriptionPackages and selectedPosition. A card tap is wired through the holder's view
 * binding. It records the tapped index in selectedPosition, redraws every row so only that card
 * carries the accent stroke, then reports the package to the OnClickListener.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.utils.TopAlignSuperscriptSpan;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeDeliveryAdapterRV extends RecyclerView.Adapter<HomeDeliveryAdapterRV.MyRecyclerViewHolder> {

    private List<SubscriptionPackage> subscriptionPackages = new ArrayList<>();
    private Context appContext;
    private OnClickListener onClickListener;
    /**
     * Index of the highlighted card; -1 means none, since no row index can equal it.
     */
    private int selectedPosition = -1;

    public HomeDeliveryAdapterRV(Context context, OnClickListener onClickListener) {
        this.appContext = context;
        this.onClickListener = onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_long_plans, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    /**
     * Replaces the list wholesale and drops the selection, because the old index may point at a
     * different package or past the end of the new list.
     */
    public void setList(List<SubscriptionPackage> subscriptionPackageList){
        subscriptionPackages=subscriptionPackageList;
        selectedPosition=-1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, final int position) {
        if(subscriptionPackages.get(position) != null){
            holder.titleTV.setText(TextUtils.isEmpty(subscriptionPackages.get(position).getTitle()) ? "" : subscriptionPackages.get(position).getTitle());
            if(subscriptionPackages.get(position).getFinalPrice() == null || subscriptionPackages.get(position).getFinalPrice().equals(subscriptionPackages.get(position).getPrice())){
                holder.priceTV.setText(subscriptionPackages.get(position).getFinalPrice() != null  ?
                        "₹" + NortavanUtils.getInstance().getTwoDiditAfterPoint(subscriptionPackages.get(position).getFinalPrice().doubleValue()) : "₹0");
            }else{
                // Original price struck through and raised, followed by the discounted price
                SpannableString spannableString= new SpannableString("₹" + subscriptionPackages.get(position).getPrice() + " " + " ₹"
                        + subscriptionPackages.get(position).getFinalPrice());
                // The span ends at the price's text length plus 2, which covers the rupee sign,
                // the digits and one following space. For a price of 100 and a final price of 80,
                // the text is "₹100  ₹80" and both spans cover indices 0 to 5, that is "₹100 ".
                spannableString.setSpan(new StrikethroughSpan(), 0,subscriptionPackages.get(position).getPrice().toString().length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TopAlignSuperscriptSpan(0.35f), 0,subscriptionPackages.get(position).getPrice().toString().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceTV.setText(spannableString);
            }
            holder.plansLL.setVisibility(View.VISIBLE);
            // Only the card at selectedPosition gets the accent stroke, and every other row is
            // reset to the dark stroke. The reset matters because recycled holders keep the colour
            // from their last row.
            if(position == selectedPosition) {
                holder.cardView.setStrokeColor(appContext.getResources().getColor(R.color.colorAccent));
            }else{
                holder.cardView.setStrokeColor(appContext.getResources().getColor(R.color.alert_black));
            }
            if(subscriptionPackages.get(position).isActive()){
                holder.boughtTV.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the marker's space, so rows lay out the same
                // whether or not the package is active.
                holder.boughtTV.setVisibility(View.INVISIBLE);
            }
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
        MaterialCardView cardView;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cardView)
        void onCardClick(){
            // getAdapterPosition yields NO_POSITION when the row has no current index, for example
            // after notifyDataSetChanged and before the next layout. Such a tap is dropped instead
            // of indexing the list.
            int pos = getAdapterPosition();
            if(pos != RecyclerView.NO_POSITION) {
                selectedPosition = pos;
                // Every row is rebound so the previously highlighted card loses its accent. The
                // listener is called afterwards without a null check, so it must be set.
                notifyDataSetChanged();
                onClickListener.onPlanClick(pos, subscriptionPackages.get(pos));
            }
        }
    }

    public interface OnClickListener {
        void onPlanClick(int position, SubscriptionPackage subsPackage);
    }
}
