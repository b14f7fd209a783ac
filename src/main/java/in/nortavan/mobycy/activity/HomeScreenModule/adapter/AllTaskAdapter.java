/*
 * Binds a list of ride records to rows that show the ride id, the addresses and a live status line
 * chosen by each record's code. Some codes start one-second countdown timers that rewrite the
 * row's status text on every tick. The timers and their guard flags are adapter fields, so every
 * row shares one timer of each kind, and binding another row replaces or cancels it. The end time
 * of the searching countdown is stored in preferences under the ride id, so a later bind can
 * resume it. updateRideDetail swaps in a fresh record and rebinds its row, and row taps go to the
 * registered click listener.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.DriverDetail;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class AllTaskAdapter extends RecyclerView.Adapter<AllTaskAdapter.MyViewHolder> {
    /**
     * The list is kept as given, not copied, so updateRideDetail's set also changes the caller's
     * list.
     */
    private List<RideDetail> deliveryTasksList;
    private Context context;
    /**
     * currentTimer counts down the rider search window, and futureTimer counts down to the start
     * time of a future order.
     */
    private CountDownTimer currentTimer;
    private CountDownTimer futureTimer;
    private CountDownTimer pilotTimerToReachPickUp;
    private CountDownTimer pilotTimerToDeliverPacket;

    /**
     * The cancel methods set these flags just before calling onFinish by hand and clear them
     * after. The timers check their flag, so that manual call leaves the row text alone.
     */
    private boolean isTimerCancelled = false;
    private boolean ispilotTimerToReachPickUp = false;
    private boolean ispilotTimerToDeliverPacket = false;
    /**
     * Set true on code 40004 and reset to false whenever a pickup countdown starts; the pickup
     * timer's onFinish writes its fallback text only while this is false.
     */
    private Boolean hasPilotReachedThePickUpLocation =false;
    /**
     * Read by the delivery timer's onFinish, which writes its fallback text only while this is
     * false.
     */
    private Boolean hasPilotReachedDeliverLocation =false;
    /**
     * 10 * 60 * 1000 = 600,000 ms, the length of the search window that follows the start time.
     */
    long timerof20min=10* 60 * 1000;
    private OnTaskClickListener mOnTaskClickListener;

    /**
     * This must be set before any row is tapped, because the row click lambda calls it without a
     * null check.
     */
    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener) {
        this.mOnTaskClickListener = onTaskClickListener;
    }

    /**
     * Matches on ride id with Long.equals and replaces only the first match. notifyItemChanged
     * then rebinds just that row. When no ride id matches, nothing changes.
     */
    public void updateRideDetail(RideDetail rideDetail) {
        for (int i = 0; i < deliveryTasksList.size(); i++) {
            Long rideId = deliveryTasksList.get(i).getData().getRide().getRideId();
            if (rideId.equals(rideDetail.getData().getRide().getRideId())) {
                deliveryTasksList.set(i, rideDetail);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView rideId, sourceTextView, destinationTextView, taskStatusTextView;

        private ConstraintLayout mainCL;

        public MyViewHolder(View view) {
            super(view);
            rideId = view.findViewById(R.id.rideId);
            sourceTextView = view.findViewById(R.id.textViewSource);
            destinationTextView = view.findViewById(R.id.textViewDestination);
            taskStatusTextView = view.findViewById(R.id.textViewStatus);
            mainCL = view.findViewById(R.id.mainCL);

        }
    }

    public AllTaskAdapter(List<RideDetail> deliveryTasksList, Context context) {
        this.deliveryTasksList = deliveryTasksList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taskadapter_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        RideDetail rideDetail = deliveryTasksList.get(position);
        // All binding runs inside this try. An exception, for example a null driver detail, is
        // printed and leaves the row partly bound with text from its last use, and the click
        // listener may not be reattached.
        try {

            int status = rideDetail.getCode(); //20001-->Review Pending Status
            //40000-->Searching For Rider
            //40003-rider Assigned-->Rider Assigned Status
            //40004-reached Pick up point-->Reached Pickup Location
            //40005-order picked up-->Order Picked Up
            //40006-task in progress-->Task In Progress Status
            //40007-payment pending-->Payment Pending Status

            DriverDetail driverDetail = rideDetail.getData().getDriverDetail();


            holder.rideId.setText("Ride Id: " + rideDetail.getData().getRide().getRideId());
            if (status == 40000) {
                calculateDataNeedToShowOnUI(context, rideDetail, holder);

            } else if (status == 40003) {
                // Each branch other than 40000 stops the search and start countdowns first, so
                // their ticks stop writing into whichever row they were started for.
                cancelTimers();


                // Task status 12 shows fixed text and 14 starts the pickup countdown. Any other
                // value leaves the status text as it was.
                if (driverDetail.getTaskStatus() ==  12) {
                    holder.taskStatusTextView.setText("Rider Assigned");
                }
                else if (driverDetail.getTaskStatus() ==  14) {

                    try {

                        // The pickup time is read as a UTC "yyyy-MM-dd HH:mm:ss" string and turned
                        // into epoch milliseconds, which the countdown compares with
                        // System.currentTimeMillis().
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        input.setTimeZone(TimeZone.getTimeZone("UTC"));
                        SimpleDateFormat output = new SimpleDateFormat("hh:mm a", Locale.US);
                        output.setTimeZone(TimeZone.getDefault());

                        String estimatedPickupTime = driverDetail.getEstimatedPickupTime();

                        setPilotTimerToReachPickUpLocation(input.parse(estimatedPickupTime).getTime(), driverDetail, holder);

                    } catch (Exception e) {
                        // A null or malformed pickup time ends up here and shows a static message
                        // instead of a countdown.
                        holder.taskStatusTextView.setText("Zypp Pilot is on the way");
                    }

                }


                holder.sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                holder.destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());

            }
            else if (status == 40004) {
                cancelTimers();
                // The flag is set before cancelling, so the pickup timer's onFinish, including the
                // manual call inside the cancel method, leaves this row's text alone.
                hasPilotReachedThePickUpLocation=true;
                cancelpilotTimerToReachPickUp();
                holder.taskStatusTextView.setText("Reached Pickup Location");
                holder.sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                holder.destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());

            }
            else if (status == 40005) {
                cancelTimers();
                cancelpilotTimerToReachPickUp();
                holder.taskStatusTextView.setText("Order Picked Up");
                holder.sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                holder.destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());

            }

            else if(status == 40006)
            {
                try {
                    cancelTimers();
                cancelpilotTimerToReachPickUp();

                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                input.setTimeZone(TimeZone.getTimeZone("UTC"));
                SimpleDateFormat output = new SimpleDateFormat("hh:mm a", Locale.US);
                output.setTimeZone(TimeZone.getDefault());

                // The deadline is the UTC start time plus the estimated duration in minutes. For
                // example, 25 minutes adds 25 * 60 * 1000 = 1,500,000 ms. A parse failure is
                // swallowed, so no delivery timer starts.
                setpilotTimerToDeliverPacket(input.parse(rideDetail.getData().getRide().getStartTime()).getTime() + ((long) driverDetail.getEstimatedDuration() * 60 * 1000), driverDetail, holder);
            }
                catch (Exception e) {
                }
                // This is written after the timer starts. The first tick arrives later on the main
                // looper and replaces it. A failed parse, or a deadline that has already passed
                // (CountDownTimer then runs onFinish at once, inside start), leaves this text
                // showing.
                holder.taskStatusTextView.setText("Task In Progress");
                // From this code on, both address fields show the destination address.
                holder.sourceTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                holder.destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());

            }
            else if (status == 40007) {
                cancelTimers();
                cancelpilotTimerToReachPickUp();
                cancelpilotTimerToDeliverPacket();
                holder.taskStatusTextView.setText("Payment Pending");
                holder.sourceTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                holder.destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());

            }
            else if (status == 20001) {
                cancelTimers();
                cancelpilotTimerToReachPickUp();
                cancelpilotTimerToDeliverPacket();
                holder.taskStatusTextView.setText("Review Pending");
                holder.sourceTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                holder.destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());

            }

            // The listener is reassigned on every bind, so a recycled row reports the ride it now
            // shows.
            holder.mainCL.setOnClickListener(v -> mOnTaskClickListener.onTaskClick(rideDetail.getData().getRide().getRideId()));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels the timer, then calls onFinish by hand with the guard flag raised, so that call
     * changes no text. The flag is lowered afterwards. When no timer exists, it only logs.
     */
    private void cancelpilotTimerToDeliverPacket() {
        if (pilotTimerToDeliverPacket != null) {
            pilotTimerToDeliverPacket.cancel();
            ispilotTimerToDeliverPacket = true;
            pilotTimerToDeliverPacket.onFinish();
            ispilotTimerToDeliverPacket = false;
        } else {
            Log.e("Current Timer", "NULL");
        }
    }

    /**
     * The argument is an absolute epoch-millisecond deadline. The countdown length is that
     * deadline minus now, so a deadline in the past finishes at once.
     */
    private void setpilotTimerToDeliverPacket(long estimatedTimeOfPilotToDeliverPacket, DriverDetail driverDetail, MyViewHolder holder) {

        if (pilotTimerToDeliverPacket != null) {
            pilotTimerToDeliverPacket.cancel();
        }
        pilotTimerToDeliverPacket = new CountDownTimer(estimatedTimeOfPilotToDeliverPacket - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!ispilotTimerToDeliverPacket) {
                    // The remaining time comes from the clock against the deadline, not from
                    // millisUntilFinished.
                    SpannableString ss = new SpannableString("Zypp Pilot will deliver your packet in (" + DurationFormatUtils.formatDuration(estimatedTimeOfPilotToDeliverPacket - System.currentTimeMillis(), "HH:mm:ss") + ")");
                    // The text before the bracket is 39 characters long, so 39 to 49 covers "("
                    // plus the eight-character HH:mm:ss plus ")". A duration of 100 hours or more
                    // makes the time longer, and the span then stops short of the closing bracket.
                    ss.setSpan(new ForegroundColorSpan(Color.RED), 39, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.taskStatusTextView.setText(ss);
                }
            }

            @Override
            public void onFinish() {
                if (!ispilotTimerToDeliverPacket&&!hasPilotReachedDeliverLocation)
                    holder.taskStatusTextView.setText("Zypp Pilot is on the way, will deliver shortly");
            }
        }.start();


    }

    private void cancelpilotTimerToReachPickUp() {
        if (pilotTimerToReachPickUp != null) {
            pilotTimerToReachPickUp.cancel();
            ispilotTimerToReachPickUp = true;
            pilotTimerToReachPickUp.onFinish();
            ispilotTimerToReachPickUp = false;
        } else {
            Log.e("cancelpilotTimerToReachPickUp", "NULL");
        }
    }

    private void setPilotTimerToReachPickUpLocation(long estimatedTimeOfPilotToReachPickUpLocation, DriverDetail driverDetail, MyViewHolder holder) {


        // This reset lets the fallback text in onFinish show again for a new countdown.
        hasPilotReachedThePickUpLocation = false;
        pilotTimerToReachPickUp = new CountDownTimer(estimatedTimeOfPilotToReachPickUpLocation - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!ispilotTimerToReachPickUp
                ) {
                    SpannableString ss = new SpannableString("Zypp Pilot will reach at your location after (" + DurationFormatUtils.formatDuration(estimatedTimeOfPilotToReachPickUpLocation - System.currentTimeMillis(), "HH:mm:ss") + ")");
                    // As with the delivery text, the prefix is 45 characters long, so 45 to 55
                    // colours the bracketed HH:mm:ss.
                    ss.setSpan(new ForegroundColorSpan(Color.RED), 45, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.taskStatusTextView.setText(ss);

                }
            }

            @Override
            public void onFinish() {
                if (!ispilotTimerToReachPickUp&&!hasPilotReachedThePickUpLocation)
                    holder.taskStatusTextView.setText("Zypp pilot is on the way, will reach shortly");
            }
        }.start();


    }

    /**
     * Both timers are stopped. Their onFinish is called by hand while isTimerCancelled is true, so
     * it returns early: it neither stores a new search end time nor shows the no-rider text. The
     * flag is cleared at the end, so later natural finishes run normally.
     */
    private void cancelTimers() {
        if (currentTimer != null) {
            currentTimer.cancel();
            isTimerCancelled = true;
            currentTimer.onFinish();
        } else {
            Log.e("Current Timer", "NULL");
        }

        if (futureTimer != null) {
            futureTimer.cancel();
            isTimerCancelled = true;
            futureTimer.onFinish();
        } else {
            Log.e("Future Timer", "NULL");
        }
        isTimerCancelled = false;
    }

    @Override
    public int getItemCount() {
        return deliveryTasksList.size();
    }


    private void calculateDataNeedToShowOnUI(Context context, RideDetail rideDetail, MyViewHolder holder) {


        long currentTime = System.currentTimeMillis();

        long startTime = 0;

        // A null start time leaves startTime at 0, so no countdown starts and the addresses are
        // not set. The row keeps its previous content.
        if (rideDetail.getData().getRide().getStartTime()!=null) {
            startTime = Utils.getTimeInMilisecond(rideDetail.getData().getRide().getStartTime());
        }

        if (startTime != 0) {

            // When the start time is still ahead, a countdown to it runs first, and the search
            // window starts only when that countdown ends.
            if (startTime > currentTime) { //if start time greater than current time
                setDataIfFutureOrder(startTime, context, holder, rideDetail);
            } else {

                // A search end time stored earlier under the ride id resumes the same window.
                // Without one, the window ends 600,000 ms after the start time and is not stored
                // here. For example, a start five minutes ago leaves five minutes of search.
                long ride_searching_endtime = Utils.getOrderTimeFromPrefrences(context, String.valueOf(rideDetail.getData().getRide().getRideId()));

                //************************************Searching for Rider
                if (ride_searching_endtime > 0)
                    setDataForPresentOrder(ride_searching_endtime, context, holder, rideDetail);
                else {
                    setDataForPresentOrder(startTime + timerof20min, context, holder, rideDetail);
                }
            }
            holder.sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
            holder.destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());

        }

    }

    private void setDataIfFutureOrder(long timeinmilisecond, Context context, MyViewHolder holder, RideDetail rideDetail) {
        futureTimer = new CountDownTimer(timeinmilisecond - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                    holder.taskStatusTextView.setText("Start task after " + DurationFormatUtils.formatDuration(timeinmilisecond - System.currentTimeMillis(), "HH:mm:ss"));

                SpannableString ss=new SpannableString("Start task after ("+ DurationFormatUtils.formatDuration(timeinmilisecond - System.currentTimeMillis(), "HH:mm:ss")+")");
                // "Start task after " is 17 characters long, so 17 to 27 colours "(HH:mm:ss)".
                ss.setSpan(new ForegroundColorSpan(Color.RED), 17, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.taskStatusTextView.setText(ss);



            }

            @Override
            public void onFinish() {
                // This returns early when cancelTimers called it by hand.
                if (isTimerCancelled) return;
                // The search window starts when the start countdown ends. It is saved so that
                // later binds resume this same end time instead of falling back to start time plus
                // 600,000 ms.
                long timerTime = System.currentTimeMillis() + timerof20min;
                Utils.setOrderTimeInPrefrences(context, timerTime, String.valueOf(rideDetail.getData().getRide().getRideId()));
                setDataForPresentOrder(timerTime, context, holder, rideDetail);
            }
        }.start();
    }

    private void setDataForPresentOrder(long ride_searching_endtime, Context context, MyViewHolder holder, RideDetail rideDetail) {
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        // The previous search countdown is cancelled first, so only one of them writes into a row.
        currentTimer = new CountDownTimer(ride_searching_endtime - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                SpannableString ss=new SpannableString("Searching For Rider ("+ DurationFormatUtils.formatDuration(ride_searching_endtime - System.currentTimeMillis(), "HH:mm:ss")+")");
                ss.setSpan(new ForegroundColorSpan(Color.RED), 19, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.taskStatusTextView.setText(ss);

            }

            @Override
            public void onFinish() {
                if (isTimerCancelled) return;
                Log.e("Error", String.valueOf(rideDetail.getData().getRide().getRideId()));
                // Removing the stored end time means a later bind with code 40000 falls back to
                // start time plus 600,000 ms. Once that time has passed, the countdown finishes at
                // once.
                Utils.removeOrderTimeFromPrefrences(context, String.valueOf(rideDetail.getData().getRide().getRideId()));
                holder.taskStatusTextView.setText("No Rider found, task will auto cancel");

            }
        }.start();
    }

    /**
     * Receives the ride id of the tapped row.
     */
    public interface OnTaskClickListener {
        void onTaskClick(long rideId);
    }
}
