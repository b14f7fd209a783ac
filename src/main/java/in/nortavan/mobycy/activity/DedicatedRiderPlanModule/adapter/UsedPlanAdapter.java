/*
 * Shows used rider plans as RecyclerView rows, one row per MGPlan. onCreateViewHolder inflates
 * used_plan_row and the holder binds its view fields. onBindViewHolder then fills those fields
 * from the plan at the row's position, decides whether the dues strip and the lapse reason appear,
 * and turns at most one of the order, time or distance readings red. setHeader compares each
 * plan's reporting day with the previous plan's, so rows are grouped under one date header only
 * when the list arrives ordered by reporting date. Taps are passed to the listener with the plan
 * and an action string.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnUsedPlanClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.utils.DateTime;

import java.text.ParseException;
import java.util.List;

public class UsedPlanAdapter extends RecyclerView.Adapter<UsedPlanAdapter.MyViewHolder>
{
    /**
     * The caller's list, kept by reference: after changing it, the caller must notify the adapter.
     * Click handlers also read from it by position when tapped.
     */
    private List<MGPlan> usedPlans;
    /**
     * Used by the colour helpers to resolve the red, gray and primary colours.
     */
    private Context context;
    /**
     * Receives every row tap with the plan and either "openplandetails" or "openPaymentDetails".
     */
    private OnUsedPlanClickListener mOnUsedPlanClickListener;

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so each annotated ID must
     * exist in used_plan_row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.usedPlanUsedDistance)
        MyTextViewLight usedPlanUsedDistance;
        @BindView(R.id.usedPlanUsedTime)
        MyTextViewLight usedPlanUsedTime;
        @BindView(R.id.usedPlanUsedOrder)
        MyTextViewLight usedPlanUsedOrder;
        @BindView(R.id.usedPlantotalOrder)
        MyTextViewLight usedPlantotalOrder;
        @BindView(R.id.clearDuesTV)
        MyTextViewLight clearDuesTV;
        @BindView(R.id.twoLL)
        LinearLayout twoLL;
        @BindView(R.id.oneLL)
        LinearLayout oneLL;
        @BindView(R.id.bottomRedRL)
        RelativeLayout bottomRedRL;
        @BindView(R.id.header)
        MyTextViewLight header;
        @BindView(R.id.usedPlanLapsedReason)
        MyTextViewLight usedPlanLapsedReason;
        @BindView(R.id.usedPlanUsedOrderTV)
        MyTextViewLight usedPlanUsedOrderTV;
        @BindView(R.id.usedPlanUsedTimeTV)
        MyTextViewLight usedPlanUsedTimeTV;
        @BindView(R.id.usedPlanUsedDistanceTV)
        MyTextViewLight usedPlanUsedDistanceTV;
        @BindView(R.id.planId)
        MyTextViewLight planId;
        @BindView(R.id.cancelledText)
        MyTextViewLight cancelledText;
        @BindView(R.id.usedPlanUsedOrderImage)
        ImageView usedPlanUsedOrderImage;
        @BindView(R.id.usedPlanUsedTimeImage)
        ImageView usedPlanUsedTimeImage;
        @BindView(R.id.usedPlanUsedDistanceImage)
        ImageView usedPlanUsedDistanceImage;
        @BindView(R.id.linebottom)
        View linebottom;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public UsedPlanAdapter(List<MGPlan> usedPlans, Context context, OnUsedPlanClickListener mOnUsedPlanClickListener)
    {
        this.usedPlans = usedPlans;
        this.context = context;
        this.mOnUsedPlanClickListener = mOnUsedPlanClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with attachToRoot set to false lets the RecyclerView add the row itself, while
        // the parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.used_plan_row, parent, false);
        return new UsedPlanAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UsedPlanAdapter.MyViewHolder holder, int position)
    {
        // A null list or a null entry skips every step below, leaving the reused row as it was
        // last bound.
        if (usedPlans != null && usedPlans.get(position) != null)
        {
            setHeader(holder, position);

        /*Plan Reference ID*/
            try
            {
                // A null reference ID shows "NA"; otherwise the ID is prefixed with "#", so ID 123
                // shows "#123".
                if (usedPlans.get(position).getPlanRefId() != null && usedPlans.get(position).getPlanRefId() != null)
                    holder.planId.setText("#" + usedPlans.get(position).getPlanRefId());
                else
                    holder.planId.setText("NA");
            } catch (Exception e)
            {
                holder.planId.setText("NA");
            }
            try
            {
                // Only the status "PLAN CANCELLED", in any letter case, shows the cancelled label.
                // Both branches set visibility because rows are reused.
                if (usedPlans.get(position).getPlanStatus() != null && !usedPlans.get(position).getPlanStatus().isEmpty() && usedPlans.get(position).getPlanStatus().equalsIgnoreCase("PLAN CANCELLED"))
                    holder.cancelledText.setVisibility(View.VISIBLE);
                else
                    holder.cancelledText.setVisibility(View.GONE);
            } catch (Exception e)
            {
                holder.cancelledText.setVisibility(View.GONE);
            }

            try
            {
                // For example, a 20-order plan shows "(20 Orders Plan)".
                holder.usedPlantotalOrder.setText("(" + usedPlans.get(position).getNoOfOrder() + " Orders Plan)");
            } catch (Exception e)
            {
                holder.usedPlantotalOrder.setText("(NA)");
            }

            try
            {
                // The value is formatted to two decimals in the default locale, so 3.456 shows
                // "3.46". Any exception, such as a value that %f cannot format, shows "NA".
                holder.usedPlanUsedDistance.setText(String.format("%.2f", usedPlans.get(position).getUsedKm()));

            }
            catch (Exception e)
            {
                holder.usedPlanUsedDistance.setText("NA");
            }

            try
            {
                holder.usedPlanUsedTime.setText(usedPlans.get(position).getUsedHour());
            } catch (Exception e)
            {
                holder.usedPlanUsedTime.setText("NA");
            }

            try
            {
                // Appending the empty string turns the count into text rather than passing a
                // number to setText.
                holder.usedPlanUsedOrder.setText(usedPlans.get(position).getUsedOrder() + "");
            } catch (Exception e)
            {
                holder.usedPlanUsedOrder.setText("NA");
            }

            // This section is made visible on every bind, regardless of the plan's state.
            holder.twoLL.setVisibility(View.VISIBLE);

            // Both main row areas open plan details, while the dues strip opens payment details.
            // Each handler looks up the plan at the position captured when the row was bound.
            holder.twoLL.setOnClickListener(v -> mOnUsedPlanClickListener.onUsedPlanClick(usedPlans.get(position), "openplandetails"));

            holder.oneLL.setOnClickListener(v -> mOnUsedPlanClickListener.onUsedPlanClick(usedPlans.get(position), "openplandetails"));

            holder.bottomRedRL.setOnClickListener(v -> mOnUsedPlanClickListener.onUsedPlanClick(usedPlans.get(position), "openPaymentDetails"));

            // Status 5 always shows the dues strip, showing 0.00 when the extra amount is null.
            // Status 2 shows it only for a positive extra amount. Every other case hides the strip
            // and its divider, so a reused row does not keep them.
            if (usedPlans.get(position).getStatus() == 5)
            {
                holder.bottomRedRL.setVisibility(View.VISIBLE);
                holder.linebottom.setVisibility(View.VISIBLE);
                // For example, an extra amount of 150 gives "Clear Dues : ₹ 150.00".
                holder.clearDuesTV.setText("Clear Dues : ₹ " + String.format("%.2f", usedPlans.get(position).getExtraAmount() != null ? usedPlans.get(position).getExtraAmount().doubleValue() : 0.0));
            } else if (usedPlans.get(position).getStatus() == 2 && (usedPlans.get(position).getExtraAmount() != null && usedPlans.get(position).getExtraAmount() > 0))
            {
                holder.bottomRedRL.setVisibility(View.VISIBLE);
                holder.linebottom.setVisibility(View.VISIBLE);
                holder.clearDuesTV.setText("Clear Dues : ₹ " + String.format("%.2f", usedPlans.get(position).getExtraAmount().doubleValue()));
            } else
            {
                holder.linebottom.setVisibility(View.GONE);
                holder.bottomRedRL.setVisibility(View.GONE);
            }

            // Codes 1, 2 and 3 each turn one reading red. Any other code, or null, resets all
            // three readings and hides the lapse reason.
            if (usedPlans.get(position).getPlanLapsedBy() != null)
            {
                // Lapsed by 1: highlight the used orders
                if (usedPlans.get(position).getPlanLapsedBy() == 1)
                {
                    //setting used orders to red
                    setUsedPlanOrderToRed(holder);
                    // The other two readings are reset explicitly, because a reused row may still
                    // carry red from the plan it showed before.
                    setUsedPlanTimeToDefault(holder);
                    setUsedPlanDistanceToDefault(holder);

                    holder.usedPlanLapsedReason.setVisibility(View.VISIBLE);
                    // The reason text comes straight from the plan's lapse status, with no
                    // fallback when it is null.
                    holder.usedPlanLapsedReason.setText(usedPlans.get(position).getPlanLapsedStatus());
                }

                // Lapsed by 2: highlight the used time
                if (usedPlans.get(position).getPlanLapsedBy() == 2)
                {
                    setUsedPlanTimeToRed(holder);
                    setUsedPlanOrderToDefault(holder);
                    setUsedPlanDistanceToDefault(holder);

                    holder.usedPlanLapsedReason.setVisibility(View.VISIBLE);
                    holder.usedPlanLapsedReason.setText(usedPlans.get(position).getPlanLapsedStatus());

                }

                // Lapsed by 3: highlight the used distance
                if (usedPlans.get(position).getPlanLapsedBy() == 3)
                {
                    setUsedPlanDistanceToRed(holder);
                    setUsedPlanTimeToDefault(holder);
                    setUsedPlanOrderToDefault(holder);

                    holder.usedPlanLapsedReason.setVisibility(View.VISIBLE);
                    holder.usedPlanLapsedReason.setText(usedPlans.get(position).getPlanLapsedStatus());

                }

                // If Lapsed BY is a DEFAULT STATE
                if (usedPlans.get(position).getPlanLapsedBy() != 3 && usedPlans.get(position).getPlanLapsedBy() != 2 && usedPlans.get(position).getPlanLapsedBy() != 1)
                {
                    setUsedPlanDistanceToDefault(holder);
                    setUsedPlanTimeToDefault(holder);
                    setUsedPlanOrderToDefault(holder);

                    holder.usedPlanLapsedReason.setVisibility(View.GONE);
                }
            } else
            {
                // A missing lapse code is treated the same as an unknown one.
                setUsedPlanDistanceToDefault(holder);
                setUsedPlanTimeToDefault(holder);
                setUsedPlanOrderToDefault(holder);

                holder.usedPlanLapsedReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Red is applied to the label, the value and the icon. The icon tint uses SRC_IN, so only the
     * icon's drawn shape takes the colour.
     */
    private void setUsedPlanDistanceToRed(UsedPlanAdapter.MyViewHolder holder)
    {
        holder.usedPlanUsedDistanceTV.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.usedPlanUsedDistance.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.usedPlanUsedDistanceImage.setColorFilter(ContextCompat.getColor(context, R.color.red_color), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * The default look uses gray text, but tints the icon with the primary colour rather than
     * gray.
     */
    private void setUsedPlanDistanceToDefault(UsedPlanAdapter.MyViewHolder holder)
    {
        holder.usedPlanUsedDistanceTV.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.usedPlanUsedDistance.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.usedPlanUsedDistanceImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * Same three-part colouring as for distance, applied to the time label, value and icon.
     */
    private void setUsedPlanTimeToRed(UsedPlanAdapter.MyViewHolder holder)
    {
        holder.usedPlanUsedTimeTV.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.usedPlanUsedTime.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.usedPlanUsedTimeImage.setColorFilter(ContextCompat.getColor(context, R.color.red_color), android.graphics.PorterDuff.Mode.SRC_IN);

    }


    private void setUsedPlanTimeToDefault(UsedPlanAdapter.MyViewHolder holder)
    {
        holder.usedPlanUsedTimeTV.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.usedPlanUsedTime.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.usedPlanUsedTimeImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);

    }


    /**
     * Same three-part colouring, applied to the order label, value and icon.
     */
    private void setUsedPlanOrderToRed(UsedPlanAdapter.MyViewHolder holder)
    {
        holder.usedPlanUsedOrderTV.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.usedPlanUsedOrder.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.usedPlanUsedOrderImage.setColorFilter(ContextCompat.getColor(context, R.color.red_color), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    private void setUsedPlanOrderToDefault(UsedPlanAdapter.MyViewHolder holder)
    {
        holder.usedPlanUsedOrderTV.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.usedPlanUsedOrder.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.usedPlanUsedOrderImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * The first row always shows its date. A later row shows its date only when its reporting day
     * differs from the previous row's, so consecutive plans from one day sit under a single
     * header.
     */
    private void setHeader(UsedPlanAdapter.MyViewHolder holder, int position)
    {
        if (position == 0)
        {
            try
            {
                // The reporting date is parsed as "yyyy-MM-dd" and shown as weekday, full month
                // name, day and year, using the pattern "EEE, MMMM dd yyyy".
                holder.header.setText(DateTime.getDateFromUTC(usedPlans.get(position).getReportingDate(), "yyyy-MM-dd", "EEE, MMMM dd yyyy"));
                holder.header.setVisibility(View.VISIBLE);
            } catch (ParseException e)
            {
                holder.header.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else
        {
            try
            {
                // Appending " 00:00:00" turns both days into midnight timestamps, so equal
                // milliseconds mean the same day. For example, if rows 4 and 5 share a day, row 5
                // gets no header.
                if (DateTime.getInMilliesFromUTC(usedPlans.get(position).getReportingDate() + " 00:00:00") == DateTime.getInMilliesFromUTC(usedPlans.get(position - 1).getReportingDate() + " 00:00:00"))
                    holder.header.setVisibility(View.GONE);
                else
                {
                    holder.header.setText(DateTime.getDateFromUTC(usedPlans.get(position).getReportingDate(), "yyyy-MM-dd", "EEE, MMMM dd yyyy"));
                    holder.header.setVisibility(View.VISIBLE);
                }

            } catch (ParseException e)
            {
                // A date that fails to parse hides the header instead of leaving a reused row's
                // old text visible.
                holder.header.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // The row count always equals the current size of the caller's list.
        return usedPlans.size();
    }
}
