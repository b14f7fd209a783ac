/*
 * Shows a list of rider tasks as order rows in a RecyclerView. onCreateViewHolder inflates
 * order_plan_row and MyViewHolder binds its views through ButterKnife. onBindViewHolder then fills
 * each text from the RiderTask at that position, each in its own try so that one failing field
 * shows "NA" without stopping the rest. The adapter keeps the caller's list by reference, so edits
 * to it show only after the caller notifies the adapter of the change.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderTask;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.utils.DateTime;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {


    private List<RiderTask> mRiderTaskList;
    private Context context;

    /**
     * Field names must match the ones the binding class assigns, since it writes them directly by
     * name.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderId) MyTextViewLight orderId;
        @BindView(R.id.planDateAndTime) MyTextViewLight planDateAndTime;
        @BindView(R.id.pickedLocationTV) MyTextViewLight pickedLocationTV;
        @BindView(R.id.pickedLocationAddressTV) MyTextViewLight pickedLocationAddressTV;
        @BindView(R.id.dropLocationTV) MyTextViewLight dropLocationTV;
        @BindView(R.id.dropLocationAddressTV) MyTextViewLight dropLocationAddressTV;
        @BindView(R.id.usedDistance) MyTextViewLight usedDistance;
        @BindView(R.id.usedTime) MyTextViewLight usedTime;
        @BindView(R.id.mapButtonRL) RelativeLayout mapButtonRL;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OrdersAdapter(List<RiderTask> mRiderTaskList, Context context) {
        this.mRiderTaskList = mRiderTaskList;
        this.context = context;
    }

    @Override
    public OrdersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_plan_row, parent, false);

        return new OrdersAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OrdersAdapter.MyViewHolder holder, int position) {

        if (mRiderTaskList != null && mRiderTaskList.size() > 0) {

            // A null entry skips every setText, so a recycled holder keeps the texts of whatever
            // row it showed before.
            if (mRiderTaskList.get(position) != null) {

                try {
                    holder.orderId.setText("Order Id : " + mRiderTaskList.get(position).getId());
                } catch (Exception e) {
                    holder.orderId.setText("NA");
                }

                try {
                    // The raw pickup time is passed with an input pattern and an output pattern,
                    // so the text shows hour and minute first and then day, month name and
                    // two-digit year; an exception from the call, or from a null result on the
                    // next lines, shows "NA".
                    String startTimeString = DateTime.getDateFromUTC(mRiderTaskList.get(position).getEstimatedPickupTime(), "yyyy-MM-dd HH:mm:ss", "hh.mm aa dd MMMM, yy");
                    // The am/pm marker's case follows the locale, so both replacements force it to
                    // upper case, turning "pm" into "PM".
                    startTimeString = startTimeString.replace("am", "AM");
                    startTimeString = startTimeString.replace("pm", "PM");
                    holder.planDateAndTime.setText(startTimeString);
                } catch (Exception e) {
                    holder.planDateAndTime.setText("NA");
                }

                try {
                    holder.pickedLocationAddressTV.setText(mRiderTaskList.get(position).getSrcAddress());
                } catch (Exception e) {
                    holder.pickedLocationAddressTV.setText("NA");
                }

                try {
                    holder.dropLocationAddressTV.setText(mRiderTaskList.get(position).getDestAddress());
                } catch (Exception e) {
                    holder.dropLocationAddressTV.setText("NA");
                }

                try {
                    // %.2f rounds to two decimals in the default locale, so 3.456 becomes "3.46
                    // Km", and some locales print a comma instead of the point; a value the
                    // conversion rejects throws and shows "NA".
                    holder.usedDistance.setText(String.format("%.2f", mRiderTaskList.get(position).getEstimatedDistance())  + " Km");
                } catch (Exception e) {
                    holder.usedDistance.setText("NA");
                }

                try {
                    // Same two-decimal rounding as the distance, but with no unit appended.
                    holder.usedTime.setText(String.format("%.2f", mRiderTaskList.get(position).getEstimatedDuration()));
                } catch (Exception e) {
                    holder.usedTime.setText("NA");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the raw list size, so null entries still take up a row.
        return mRiderTaskList.size();
    }
}
