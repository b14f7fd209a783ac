/*
 * Shows rider plans as selectable cards and passes taps to an OnItemClickListener.
 * onCreateViewHolder inflates rider_plan_row, and onBindViewHolder writes the order count and
 * price, picks a white or green colour scheme from the plan's selected colour value, and routes
 * taps on the row and on the info icon to the listener with the position and a label. The list and
 * listener come from the caller, so the highlight only moves when a plan's selected colour changes
 * and its row is bound again.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnItemClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderPlan;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewRegular;

import java.util.List;

public class RiderPlanAdapter extends RecyclerView.Adapter<RiderPlanAdapter.MyViewHolder> {

    private List<RiderPlan> riderPlanList;
    /**
     * Called with the bound position and "Item Clicked" for a row tap or "Info Clicked" for an
     * icon tap, so one callback can tell the two apart.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Resolves the drawables and colours that make up the two card styles.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noOfOrdersTV) MyTextViewLight noOfOrdersTV;
        @BindView(R.id.priceTV) MyTextViewRegular priceTV;
        @BindView(R.id.text1) MyTextViewRegular text1;
        @BindView(R.id.riderPlanInfo) ImageView riderPlanInfo;
        @BindView(R.id.row) LinearLayout row;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RiderPlanAdapter(List<RiderPlan> riderPlanList, OnItemClickListener onItemClickListener, Context context) {
        this.riderPlanList = riderPlanList;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    @Override
    public RiderPlanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rider_plan_row, parent, false);

        return new RiderPlanAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RiderPlanAdapter.MyViewHolder holder, final int position) {

        // A null entry clears the recycled holder's texts and click listeners and shows the
        // plain card.
        if (riderPlanList.get(position) != null) {

            RiderPlan riderPlan = riderPlanList.get(position);

            holder.noOfOrdersTV.setText(riderPlan.getNoOfOrder() + " Orders");
            holder.priceTV.setText("\u20b9" + riderPlan.getPrice());

            // Only zero gives the unselected white card with light and gray text; any other value,
            // negatives included, gives the green card with white text and icon.
            if (riderPlanList.get(position).getSelectedColor() == 0) {

                holder.row.setBackground(context.getResources().getDrawable(R.drawable.allsidecorner_white_5dp));
                holder.noOfOrdersTV.setTextColor(context.getResources().getColor(R.color.textColorLight));
                holder.text1.setTextColor(context.getResources().getColor(R.color.textColorLight));
                holder.priceTV.setTextColor(context.getResources().getColor(R.color.black));
                holder.riderPlanInfo.setColorFilter(context.getResources().getColor(R.color.gray));

            } else {

                holder.row.setBackground(context.getResources().getDrawable(R.drawable.allsidecorner_green_5dp));
                holder.noOfOrdersTV.setTextColor(context.getResources().getColor(R.color.white));
                holder.text1.setTextColor(context.getResources().getColor(R.color.white));
                holder.priceTV.setTextColor(context.getResources().getColor(R.color.white));
                holder.riderPlanInfo.setColorFilter(context.getResources().getColor(R.color.white));
            }

            // Listeners are set on every bind, replacing the ones a recycled holder carried over
            // from another position.
            holder.row.setOnClickListener(view -> onItemClickListener.onItemClick(position,"Item Clicked"));

            holder.riderPlanInfo.setOnClickListener(view -> onItemClickListener.onItemClick(position,"Info Clicked"));
        } else {
            holder.noOfOrdersTV.setText("");
            holder.priceTV.setText("");
            holder.row.setBackground(context.getResources().getDrawable(R.drawable.allsidecorner_white_5dp));
            holder.riderPlanInfo.setColorFilter(context.getResources().getColor(R.color.gray));
            holder.row.setOnClickListener(null);
            holder.riderPlanInfo.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Null entries still count and are shown as blank white cards that ignore taps.
        return riderPlanList.size();
    }
}
