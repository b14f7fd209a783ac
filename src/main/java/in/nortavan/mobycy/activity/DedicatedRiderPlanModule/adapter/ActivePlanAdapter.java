/*
 * Shows a list of MGPlan records as RecyclerView rows and passes taps on each row to an
 * OnActivePlanClickListener. onCreateViewHolder inflates the active_plan_row layout, MyViewHolder
 * binds its views through ButterKnife, and onBindViewHolder fills them from the plan at that
 * position: reference id, order count, reporting date and time, address, usage figures, driver
 * name, report time and photo. The plan's status decides which sections and buttons are visible,
 * and its lapse code tints one usage metric red. setHeader shows a date heading on the first row
 * and wherever the reporting date differs from the row above, so plans with the same date share
 * one heading only when they sit next to each other.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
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

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnActivePlanClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.utils.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivePlanAdapter extends RecyclerView.Adapter<ActivePlanAdapter.MyViewHolder> {

    /**
     * The list is held by the reference passed in. getItemCount reads its size, and every bind
     * step and click handler indexes it by position.
     */
    private List<MGPlan> activePlans;
    /**
     * Used to resolve colours, to build the image display options and to start the dialer.
     */
    private Context context;
    /**
     * Receives the plan, an action string ("Release Rider", "createOrder" or "opendetail") and the
     * row position.
     */
    private OnActivePlanClickListener mOnActivePlanClickListener;

    public ActivePlanAdapter(List<MGPlan> activePlans, Context context, OnActivePlanClickListener mOnActivePlanClickListener) {
        this.activePlans = activePlans;
        this.context = context;
        this.mOnActivePlanClickListener = mOnActivePlanClickListener;
    }

    /**
     * Each field is filled from the view with the matching id in active_plan_row, through
     * ActivePlanAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        MyTextViewLight header;
        @BindView(R.id.planId)
        MyTextViewLight planId;
        @BindView(R.id.activePlantotalOrder)
        MyTextViewLight activePlantotalOrder;
        @BindView(R.id.activePlanDateAndTime)
        MyTextViewLight activePlanDateAndTime;
        @BindView(R.id.activePlanAddress)
        MyTextViewLight activePlanAddress;
        @BindView(R.id.riderButtonRL)
        RelativeLayout riderButtonRL;
        @BindView(R.id.riderButtonTV)
        MyTextViewLight riderButtonTV;
        @BindView(R.id.activePlanUsedDistance)
        MyTextViewLight activePlanUsedDistance;
        @BindView(R.id.activePlanUsedTime)
        MyTextViewLight activePlanUsedTime;
        @BindView(R.id.activePlanUsedOrder)
        MyTextViewLight activePlanUsedOrder;
        @BindView(R.id.driverName)
        MyTextViewLight driverName;
        @BindView(R.id.driverReportedTime)
        MyTextViewLight driverReportedTime;
        @BindView(R.id.driveImage)
        CircleImageView driveImage;
        @BindView(R.id.oneLL)
        RelativeLayout oneLL;
        @BindView(R.id.twoLL)
        LinearLayout twoLL;
        @BindView(R.id.threeLL)
        RelativeLayout threeLL;
        @BindView(R.id.clearDuesTV)
        MyTextViewLight clearDuesTV;
        @BindView(R.id.bottomRedRL)
        RelativeLayout bottomRedRL;
        @BindView(R.id.bottomGrayRL)
        RelativeLayout bottomGrayRL;
        @BindView(R.id.activePlanUsedDistanceTV)
        MyTextViewLight activePlanUsedDistanceTV;
        @BindView(R.id.activePlanUsedTimeTV)
        MyTextViewLight activePlanUsedTimeTV;
        @BindView(R.id.activePlanUsedOrderTV)
        MyTextViewLight activePlanUsedOrderTV;
        @BindView(R.id.activePlanLapsedReason)
        MyTextViewLight activePlanLapsedReason;
        @BindView(R.id.activePlanUsedOrderImage)
        ImageView activePlanUsedOrderImage;
        @BindView(R.id.activePlanUsedTimeImage)
        ImageView activePlanUsedTimeImage;
        @BindView(R.id.activePlanUsedDistanceImage)
        ImageView activePlanUsedDistanceImage;
        @BindView(R.id.createOrderRL)
        RelativeLayout createOrderRL;
        @BindView(R.id.driverInfoLL)
        LinearLayout driverInfoLL;

        public MyViewHolder(View view) {
            super(view);
            // Must run before any field is read. The row layout must contain every bound id, or
            // this call throws.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.active_plan_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For a null or empty list, or a null entry, the row keeps whatever it showed before, but
        // the click listeners below are still attached.
        if (activePlans != null && activePlans.size() > 0) {
            if (activePlans.get(position) != null) {
                // The heading is set first and on its own, so it is not affected by failures in
                // the try blocks below.
                setHeader(holder, position);

                /* Plan id */
                try {
                    if (activePlans.get(position).getPlanRefId() != null && activePlans.get(position).getPlanRefId() != null) {
                        // A reference id of 57 shows as "#57". Any exception while reading the
                        // plan shows NA instead.
                        holder.planId.setText("#" + activePlans.get(position).getPlanRefId());
                    } else {
                        holder.planId.setText("NA");
                    }
                } catch (Exception e) {
                    holder.planId.setText("NA");
                }
                try {
                    // The count is concatenated into the text, so 10 orders shows as "(10 Orders
                    // Plan)".
                    holder.activePlantotalOrder.setText("(" + activePlans.get(position).getNoOfOrder() + " Orders Plan)");
                } catch (Exception e) {
                    holder.activePlantotalOrder.setText("(NA)");
                }

                /* Active plan reporting date and time */
                try {
                    Calendar calendar = Calendar.getInstance();
                    // The reporting date is split on '-' into year, month and day, and the
                    // reporting time on ':' into hours and minutes. A missing part or a
                    // non-numeric part throws, and the row shows NA.
                    String[] reportingDate_str = activePlans.get(position).getReportingDate().split("-");
                    String year = reportingDate_str[0];
                    String month = reportingDate_str[1];
                    String date = reportingDate_str[2];
                    String[] reporting_time_str = activePlans.get(position).getReportingTime().split(":");
                    String hours = reporting_time_str[0];
                    String minutes = reporting_time_str[1];
                    // Calendar months are zero-based, so month "03" parses to 3 and is stored as
                    // index 2. Seconds and milliseconds keep the current time's values, because
                    // only these five fields are set.
                    calendar.set(Integer.parseInt(year), (Integer.parseInt(month) - 1), Integer.parseInt(date), Integer.parseInt(hours), Integer.parseInt(minutes));
                    Date final_date = calendar.getTime();
                    // Gives a 12-hour time with a day-period marker, then the day, short month
                    // name and two-digit year, in the default locale. The replace calls turn a
                    // lower-case am/pm marker into upper case.
                    SimpleDateFormat formmatedTime = new SimpleDateFormat("hh.mm aa dd MMM, yy");
                    holder.activePlanDateAndTime.setText(formmatedTime.format(final_date).replace("am", "AM").replace("pm", "PM"));
                } catch (Exception e) {
                    holder.activePlanDateAndTime.setText("NA");
                }

                /* Active plan address */
                try {
                    holder.activePlanAddress.setText(activePlans.get(position).getAddress());
                } catch (Exception e) {
                    holder.activePlanDateAndTime.setText("NA");
                }


                /* Active plan used km */
                try {
                    // %.2f rounds to two decimals, so 3.456 shows as 3.46. The decimal separator
                    // follows the default locale.
                    holder.activePlanUsedDistance.setText(String.format("%.2f", activePlans.get(position).getUsedKm()));
                } catch (Exception e) {
                    holder.activePlanUsedDistance.setText("NA");
                }

                /* Active plan used hours */
                try {
                    holder.activePlanUsedTime.setText(activePlans.get(position).getUsedHour());
                } catch (Exception e) {
                    holder.activePlanUsedTime.setText("NA");
                }

                /* Active plan used order */
                try {
                    holder.activePlanUsedOrder.setText(String.valueOf(activePlans.get(position).getUsedOrder()));
                } catch (Exception e) {
                    holder.activePlanUsedOrder.setText("NA");
                }

                /* ******** Driver info *********** */
                /* Driver name */
                try {
                    holder.driverName.setText(String.valueOf(activePlans.get(position).getDriverName()));
                } catch (Exception e) {
                    holder.driverName.setText("NA");
                }

                /* Pilot report time */
                try {
                    // First shows the driver's actual report time: getInMillies parses it, and
                    // getFromMillies formats it with the same pattern used above. If anything in
                    // that chain throws, the catch shows the planned reporting time as "Pilot will
                    // report at" instead.
                    holder.driverReportedTime.setText("Pilot reported at " + DateTime.getFromMillies(DateTime.getInMillies(activePlans.get(position).getDriverReportTime()), "hh.mm aa dd MMM, yy").replace("am", "AM").replace("pm", "PM"));
                } catch (Exception e) {
                    // Repeats the date-and-time parse from the block above. If that fails too, the
                    // text is NA.
                    try {
                        Calendar calendar = Calendar.getInstance();
                        String[] reportingDate_str = activePlans.get(position).getReportingDate().split("-");
                        String year = reportingDate_str[0];
                        String month = reportingDate_str[1];
                        String date = reportingDate_str[2];
                        String[] reporting_time_str = activePlans.get(position).getReportingTime().split(":");
                        String hours = reporting_time_str[0];
                        String minutes = reporting_time_str[1];
                        calendar.set(Integer.parseInt(year), (Integer.parseInt(month) - 1), Integer.parseInt(date), Integer.parseInt(hours), Integer.parseInt(minutes));
                        Date final_date = calendar.getTime();
                        SimpleDateFormat formmatedTime = new SimpleDateFormat("hh.mm aa dd MMM, yy");
                        holder.driverReportedTime.setText("Pilot will report at " + formmatedTime.format(final_date).replace("am", "AM").replace("pm", "PM"));
                    } catch (Exception er) {
                        holder.driverReportedTime.setText("NA");
                    }
                }

                try {
                    // The image URL is Constants.FILE_URL followed by the profile picture id, and
                    // male_profilepic is passed to the display options. Exceptions thrown while
                    // starting the load are ignored, so the rest of the row is still filled.
                    ImageLoader.getInstance().displayImage(Constants.FILE_URL + activePlans.get(position).getProfilePicId(), holder.driveImage, NortavanImage.getInstance().getDisplayImageOption(context, R.drawable.male_profilepic));
                } catch (Exception e) {
                }

                /* Plan Status */
                if (activePlans.get(position).getStatus() == 0) {
                    // Status 0 hides the rider button, both detail sections and create order, and
                    // shows only the gray bottom bar.
                    holder.riderButtonRL.setVisibility(View.GONE);
                    holder.twoLL.setVisibility(View.GONE);
                    holder.threeLL.setVisibility(View.GONE);
                    holder.bottomRedRL.setVisibility(View.GONE);
                    holder.bottomGrayRL.setVisibility(View.VISIBLE);
                    holder.createOrderRL.setVisibility(View.GONE);
                } else if (activePlans.get(position).getStatus() == 2) {
                    /* Set rider button title */
                    holder.riderButtonTV.setText("Release Rider");
                    // Status 2 is the only case that shows the rider button and create order. The
                    // "Release Rider" label set just above is the text the click handler below
                    // checks for.
                    holder.riderButtonRL.setVisibility(View.VISIBLE);
                    holder.twoLL.setVisibility(View.VISIBLE);
                    holder.threeLL.setVisibility(View.VISIBLE);
                    holder.bottomRedRL.setVisibility(View.GONE);
                    holder.bottomGrayRL.setVisibility(View.GONE);
                    holder.createOrderRL.setVisibility(View.VISIBLE);
                } else if (activePlans.get(position).getStatus() == 5) {
                    // Status 5 and every other value give the same layout: detail sections
                    // visible, rider button, create order and both bottom bars hidden. bottomRedRL
                    // is hidden in every branch.
                    holder.riderButtonRL.setVisibility(View.GONE);
                    holder.twoLL.setVisibility(View.VISIBLE);
                    holder.threeLL.setVisibility(View.VISIBLE);
                    holder.bottomRedRL.setVisibility(View.GONE);
                    holder.bottomGrayRL.setVisibility(View.GONE);
                    holder.createOrderRL.setVisibility(View.GONE);
                } else {
                    holder.riderButtonRL.setVisibility(View.GONE);
                    holder.twoLL.setVisibility(View.VISIBLE);
                    holder.threeLL.setVisibility(View.VISIBLE);
                    holder.bottomRedRL.setVisibility(View.GONE);
                    holder.bottomGrayRL.setVisibility(View.GONE);
                    holder.createOrderRL.setVisibility(View.GONE);
                }

                /* Color the lapsed order/time/km red and show the lapse reason */
                if (activePlans.get(position).getPlanLapsedBy() != null) {
                    // Code 1 turns the order metric red, 2 the time and 3 the distance, and each
                    // shows the lapse reason text. Every branch also resets the other two metrics,
                    // because a recycled holder may still carry an earlier row's red tint.
                    if (activePlans.get(position).getPlanLapsedBy() == 1) {
                        /* Order red */
                        setActivePlanOrderToRed(holder);
                        setActivePlanDistanceToDefault(holder);
                        setActivePlanTimeToDefault(holder);
                        holder.activePlanLapsedReason.setVisibility(View.VISIBLE);
                        holder.activePlanLapsedReason.setText(activePlans.get(position).getPlanLapsedStatus());
                    }
                    if (activePlans.get(position).getPlanLapsedBy() == 2) {
                        /* Time red */
                        setActivePlanTimeToRed(holder);
                        setActivePlanDistanceToDefault(holder);
                        setActivePlanOrderToDefault(holder);
                        holder.activePlanLapsedReason.setVisibility(View.VISIBLE);
                        holder.activePlanLapsedReason.setText(activePlans.get(position).getPlanLapsedStatus());
                    }
                    if (activePlans.get(position).getPlanLapsedBy() == 3) {
                        /* Distance red */
                        setActivePlanDistanceToRed(holder);
                        setActivePlanTimeToDefault(holder);
                        setActivePlanOrderToDefault(holder);
                        holder.activePlanLapsedReason.setVisibility(View.VISIBLE);
                        holder.activePlanLapsedReason.setText(activePlans.get(position).getPlanLapsedStatus());
                    }
                    // Any other non-null code resets all three metrics and hides the reason, the
                    // same as a null code.
                    if (!(activePlans.get(position).getPlanLapsedBy() == 3) && !(activePlans.get(position).getPlanLapsedBy() == 2) && !(activePlans.get(position).getPlanLapsedBy() == 1)) {
                        /* Set to default */
                        setActivePlanDistanceToDefault(holder);
                        setActivePlanTimeToDefault(holder);
                        setActivePlanOrderToDefault(holder);
                        holder.activePlanLapsedReason.setVisibility(View.GONE);
                    }
                } else {
                    /* Set to default */
                    setActivePlanDistanceToDefault(holder);
                    setActivePlanTimeToDefault(holder);
                    setActivePlanOrderToDefault(holder);
                    holder.activePlanLapsedReason.setVisibility(View.GONE);
                }

            }
        }

        /* Rider Button Click */
        holder.riderButtonRL.setOnClickListener(v -> {
            // Fires only when the label reads "Release Rider", ignoring case, and only the status
            // 2 branch sets that label.
            if (holder.riderButtonTV.getText() != null && !holder.riderButtonTV.getText().toString().isEmpty()) {
                if (holder.riderButtonTV.getText().toString().equalsIgnoreCase("Release Rider")) {
                    /* Release rider */
                    mOnActivePlanClickListener.OnActivePlanClickListener(activePlans.get(position), "Release Rider", position);
                }
            }
        });

        /* Create Order */
        holder.createOrderRL.setOnClickListener(v -> {
            // Sends the "createOrder" action for this row's plan.
            mOnActivePlanClickListener.OnActivePlanClickListener(activePlans.get(position), "createOrder", position);
        });

        /* Open Details */
        holder.twoLL.setOnClickListener(v -> {
            // twoLL and threeLL both send "opendetail", so tapping either section opens the same
            // details.
            mOnActivePlanClickListener.OnActivePlanClickListener(activePlans.get(position), "opendetail", position);
        });
        holder.threeLL.setOnClickListener(v -> {
            mOnActivePlanClickListener.OnActivePlanClickListener(activePlans.get(position), "opendetail", position);
        });

        /* Call to driver */
        holder.driverInfoLL.setOnClickListener(v -> {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. A missing dialer app or any other exception is silently
                // ignored.
                Intent callDriver = new Intent(Intent.ACTION_DIAL);
                callDriver.setData(Uri.parse("tel:" + activePlans.get(position).getDriverMobile()));
                context.startActivity(callDriver);
            } catch (Exception e) {
            }
        });

    }

    /* To display header */
    private void setHeader(MyViewHolder holder, int position) {
        // The first row shows a heading whenever its date parses. Later rows compare this and the
        // previous reporting date, so dates A, A, B give headings on rows 0 and 2 only. Every path
        // sets the heading's visibility, which a recycled holder needs.
        if (position == 0) {
            try {
                // Converts a yyyy-MM-dd date into a weekday, full month name, day and year. A
                // ParseException hides the heading.
                holder.header.setText(DateTime.getDateFromUTC(activePlans.get(position).getReportingDate(), "yyyy-MM-dd", "EEE, MMMM dd yyyy"));
                holder.header.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                holder.header.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            try {
                // Appending " 00:00:00" turns both dates into full timestamps at midnight, so two
                // rows with the same date give equal millisecond values.
                if (DateTime.getInMilliesFromUTC(activePlans.get(position).getReportingDate() + " 00:00:00") != DateTime.getInMilliesFromUTC(activePlans.get(position - 1).getReportingDate() + " 00:00:00")) {
                    holder.header.setText(DateTime.getDateFromUTC(activePlans.get(position).getReportingDate(), "yyyy-MM-dd", "EEE, MMMM dd yyyy"));
                    holder.header.setVisibility(View.VISIBLE);
                } else {
                    holder.header.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                holder.header.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Each metric has a label, a value and an icon. The red variant colours all three with
     * red_color. The default variant sets both texts to gray_light and the icon to colorPrimary.
     * SRC_IN keeps the icon's shape and replaces its colour.
     */
    private void setActivePlanDistanceToRed(MyViewHolder holder) {
        holder.activePlanUsedDistanceTV.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.activePlanUsedDistance.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.activePlanUsedDistanceImage.setColorFilter(ContextCompat.getColor(context, R.color.red_color), PorterDuff.Mode.SRC_IN);
    }

    private void setActivePlanDistanceToDefault(MyViewHolder holder) {
        holder.activePlanUsedDistanceTV.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.activePlanUsedDistance.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.activePlanUsedDistanceImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    private void setActivePlanTimeToRed(MyViewHolder holder) {
        holder.activePlanUsedTimeTV.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.activePlanUsedTime.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.activePlanUsedTimeImage.setColorFilter(ContextCompat.getColor(context, R.color.red_color), PorterDuff.Mode.SRC_IN);
    }

    private void setActivePlanTimeToDefault(MyViewHolder holder) {
        holder.activePlanUsedTimeTV.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.activePlanUsedTime.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.activePlanUsedTimeImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    private void setActivePlanOrderToRed(MyViewHolder holder) {
        holder.activePlanUsedOrderTV.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.activePlanUsedOrder.setTextColor(context.getResources().getColor(R.color.red_color));
        holder.activePlanUsedOrderImage.setColorFilter(ContextCompat.getColor(context, R.color.red_color), PorterDuff.Mode.SRC_IN);
    }

    private void setActivePlanOrderToDefault(MyViewHolder holder) {
        holder.activePlanUsedOrderTV.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.activePlanUsedOrder.setTextColor(context.getResources().getColor(R.color.gray_light));
        holder.activePlanUsedOrderImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getItemCount() {
        // Counts every plan, including null entries, which onBindViewHolder leaves unfilled.
        return activePlans.size();
    }
}
