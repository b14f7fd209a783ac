/*
 * Shows one delivery task as a card with source, destination and a live status line chosen from
 * the ride's response code. getInstance packs the ride into the arguments, onCreate reads it back,
 * and onViewCreated branches on the code. For a scheduled start, it counts down to the start and
 * then runs a rider-search countdown. It can also count down to an estimated pickup or delivery
 * time. The countdowns share the status TextView and cancellation flags, and onDestroyView stops
 * them. Card taps, and one terminal code, report the ride id to the host activity through
 * OnTaskClick.
 */
package in.nortavan.mobycy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.DriverDetail;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class TaskDetailFragment extends Fragment {

    /**
     * Argument key under which getInstance stores the serialized ride and onCreate reads it back.
     */
    static final String BUNDLE_KEY_TASK="BUNDLE_KEY_TASK";
    private OnTaskClick onTaskClickCallback;
    private RideDetail rideDetail;

    @BindView(R.id.cardViewTaskDetail) MaterialCardView taskCardView;
    @BindView(R.id.textViewSource) TextView sourceTextView;
    @BindView(R.id.textViewDestination) TextView destinationTextView;
    @BindView(R.id.textViewStatus) TextView taskStatusTextView;
    /**
     * Forwards the ride id to the host. This needs the host attached (onDetach nulls the callback)
     * and rideDetail loaded in onCreate.
     */
    @OnClick(R.id.cardViewTaskDetail) void onClick(){
        onTaskClickCallback.onTaskClick(rideDetail.getData().getRide().getRideId());
    }
    public interface OnTaskClick{
        void onTaskClick(long rideId);
    }

    /**
     * The host context must implement OnTaskClick. Otherwise attaching fails with a
     * ClassCastException naming the host class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            onTaskClickCallback  = (OnTaskClick) context;
        }catch (ClassCastException error){
            throw new ClassCastException(context.getClass().toString()+"must implement OnTaskClick");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        // Without arguments or the key, rideDetail stays null. onViewCreated then throws inside
        // its try, and the card keeps its inflated text.
        if(bundle!=null && bundle.containsKey(BUNDLE_KEY_TASK)){
            rideDetail= (RideDetail) bundle.getSerializable(BUNDLE_KEY_TASK);
        }
    }

    /**
     * currentTimer and futureTimer drive the rider search and the wait for a scheduled start. The
     * pilot timers count down to the estimated pickup and delivery.
     */
    private CountDownTimer currentTimer,futureTimer,pilotTimerToReachPickUp,pilotTimerToDeliverPacket;
    /**
     * The pilot flags are set to true by the cancel methods before they call onFinish by hand, so
     * the pilot timers' onTick and onFinish stop writing status text.
     */
    private boolean isTimerCancelled = false,ispilotTimerToReachPickUp=false,ispilotTimerToDeliverPacket=false;
    private Boolean hasPilotReachedThePickUpLocation =false,hasPilotReachedDeliverLocation=false;

    // rider search window: 10 minutes
    long timerof20min=1000*60*10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_detail_updated,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        Context context = getContext();
        try {

            // A null context means the fragment is not attached, so nothing is filled in.
            if(context!=null){
                int status_code=rideDetail.getCode();
                DriverDetail data = rideDetail.getData().getDriverDetail();
                // Code 40000 is the only branch that starts the search or scheduled-start
                // countdowns. Every other branch first cancels those countdowns.
                if(status_code==40000){
                    calculateDataNeedToShowOnUI(context);
                }else if(status_code==40003){
                    cancelTimers();
                    // Task status 12 shows a fixed text. Status 14 starts the pickup countdown.
                    // Any other status leaves the status text unchanged.
                    if (data.getTaskStatus() == 12) {
                        taskStatusTextView.setText("Rider Assigned");
                    } else if (data.getTaskStatus() == 14) {
                        try {
                            DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            DateFormat localFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                            localFormat.setTimeZone(TimeZone.getDefault());
                            // The estimated pickup time is read as a UTC "yyyy-MM-dd HH:mm:ss"
                            // string. A null or malformed value lands in the catch, which shows
                            // the fallback text instead of a countdown.
                            long estimatedTimeOfPilotToReachPickUpLocation= utcFormat.parse(data.getEstimatedPickupTime()).getTime();
                            setPilotTimerToReachPickUpLocation(estimatedTimeOfPilotToReachPickUpLocation,data);
                        } catch (Exception e) {
                            taskStatusTextView.setText("Acme Pilot is on the way");
                        }
                    }
                    sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                    destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                }else if(status_code==40004){
                    cancelTimers();
                    // Setting this flag and then cancelling means the pickup timer's forced
                    // onFinish writes nothing, so "Reached Pickup Location" stays visible.
                    hasPilotReachedThePickUpLocation=true;
                    cancelpilotTimerToReachPickUp();
                    taskStatusTextView.setText("Reached Pickup Location");
                    sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                    destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                }
                else if(status_code==40005){
                    cancelTimers();
                    taskStatusTextView.setText("Order Picked Up");
                    sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                    destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                }
                else if(status_code==40006){
                    try{
                        cancelTimers();
                        cancelpilotTimerToReachPickUp();
                        DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        DateFormat localFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        localFormat.setTimeZone(TimeZone.getDefault());
                        // The delivery estimate is the UTC ride start plus estimatedDuration
                        // minutes. For example, an estimatedDuration of 25 adds 25*60*1000 =
                        // 1,500,000 ms to the parsed start.
                        long estimatedTimeOfPilotToDeliverPacket=utcFormat.parse(rideDetail.getData().getRide().getStartTime()).getTime()+(data.getEstimatedDuration()*60L*1000L);
                        setpilotTimerToDeliverPacket(estimatedTimeOfPilotToDeliverPacket,data);
                    }catch (Exception e){

                    }
                    // This text stays if parsing failed above. Otherwise the delivery timer's
                    // ticks overwrite it.
                    taskStatusTextView.setText("Task In Progress");
                    sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                    destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                }
                else if(status_code==40007){
                    cancelTimers();
                    cancelpilotTimerToReachPickUp();
                    cancelpilotTimerToDeliverPacket();
                    taskStatusTextView.setText("Payment Pending");
                    sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                    destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                }
                else if(status_code==20001){
                    cancelTimers();
                    cancelpilotTimerToReachPickUp();
                    cancelpilotTimerToDeliverPacket();
                    taskStatusTextView.setText("Review Pending");
                    sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
                    destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
                    // Besides filling the card, this code reports the ride to the host at once, as
                    // if the card had been tapped.
                    onTaskClickCallback.onTaskClick(rideDetail.getData().getRide().getRideId());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * After cancelling, the flag is set before onFinish runs, so the delivery timer's onFinish
     * skips its text.
     */
    private void cancelpilotTimerToDeliverPacket(){
        if (pilotTimerToDeliverPacket != null) {
            pilotTimerToDeliverPacket.cancel();
            ispilotTimerToDeliverPacket = true;
            pilotTimerToDeliverPacket.onFinish();
        } else
            Log.e("Current Timer", "NULL");
    }
    private void setpilotTimerToDeliverPacket(long estimatedTimeOfPilotToDeliverPacket,DriverDetail data){
        // The length is the time left until the estimate. A past estimate gives a non-positive
        // length, and the timer finishes without ticking.
        pilotTimerToDeliverPacket = new CountDownTimer((estimatedTimeOfPilotToDeliverPacket - System.currentTimeMillis()), 1000) {
            public void onTick(long millisUntilFinished) {
                if (!ispilotTimerToDeliverPacket) {
                    Spannable word = new SpannableString("Acme Pilot will deliver your packet in (" + DurationFormatUtils.formatDuration( estimatedTimeOfPilotToDeliverPacket - System.currentTimeMillis(), "HH:mm:ss") + ")");
                    // "Acme Pilot will deliver your packet in (" is 40 characters, so indices 39
                    // to 49 cover exactly the "(HH:mm:ss)" part and colour it red.
                    word.setSpan(new ForegroundColorSpan(Color.RED), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    taskStatusTextView.setText(word);
                }
            }

            public void onFinish() {
                if(!ispilotTimerToDeliverPacket && !hasPilotReachedDeliverLocation){
                    taskStatusTextView.setText("Acme Pilot is on the way, will deliver shortly");
                }
            }
        };
        pilotTimerToDeliverPacket.start();
    }


    /**
     * Stops the search and scheduled-start countdowns and then runs each one's onFinish body
     * directly. A timer that was never created is only logged.
     */
    private void cancelTimers() {
        if (currentTimer != null) {
            currentTimer.cancel();
            isTimerCancelled = true;
            currentTimer.onFinish();
        } else
            Log.e("Current Timer", "NULL");
        if (futureTimer != null) {
            futureTimer.cancel();
            isTimerCancelled = true;
            futureTimer.onFinish();
        } else
            Log.e("Future Timer", "NULL");
    }
    private void cancelpilotTimerToReachPickUp(){
        if (pilotTimerToReachPickUp != null) {
            pilotTimerToReachPickUp.cancel();
            ispilotTimerToReachPickUp = true;
            pilotTimerToReachPickUp.onFinish();
        } else
            Log.e("cancelpilotTimerToReachPickUp", "NULL");
    }

    private void setPilotTimerToReachPickUpLocation(long estimatedTimeOfPilotToReachPickUpLocation,DriverDetail data){
        // The countdown runs from now until the estimated pickup. Each tick recomputes the time
        // left from the clock rather than using millisUntilFinished.
        pilotTimerToReachPickUp = new CountDownTimer((estimatedTimeOfPilotToReachPickUpLocation - System.currentTimeMillis()), 1000) {
            public void onTick(long millisUntilFinished) {
                if (!ispilotTimerToReachPickUp) {
                    Spannable word = new SpannableString("Acme Pilot will reach at your location after (" + DurationFormatUtils.formatDuration( estimatedTimeOfPilotToReachPickUpLocation - System.currentTimeMillis(), "HH:mm:ss") + ")");
                    // "Acme Pilot will reach at your location after (" puts "(" at index 45, so 45
                    // to 55 colours the 10-character "(HH:mm:ss)".
                    word.setSpan(new ForegroundColorSpan(Color.RED), 45, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    taskStatusTextView.setText(word);
                }
            }

            public void onFinish() {
                if(!ispilotTimerToReachPickUp && !hasPilotReachedThePickUpLocation){
                    taskStatusTextView.setText("Acme pilot is on the way, will reach shortly");
                }
            }
        };
        pilotTimerToReachPickUp.start();
    }

    /**
     * A missing start time, or a conversion that yields 0, leaves the card untouched. A start time
     * in the future waits for the start first. A start time now or in the past goes straight to
     * the rider search.
     */
    private void calculateDataNeedToShowOnUI(Context context) {
        long timeinmilisecond = rideDetail.getData().getRide().getStartTime()!=null ? Utils.getTimeInMilisecond(rideDetail.getData().getRide().getStartTime()) : 0;
        if(timeinmilisecond!=0) {
            if (timeinmilisecond > System.currentTimeMillis()) {
                setDataIfFutureOrder(timeinmilisecond, context);
            } else {
                // The stored deadline is keyed by ride id, so reopening the task resumes the same
                // search deadline instead of starting a new one.
                long ride_searching_endtime = Utils.getOrderTimeFromPrefrences(context, String.valueOf(rideDetail.getData().getRide().getRideId()));
                if (ride_searching_endtime > 0) {
                    setDataForPresentOrder(ride_searching_endtime, context);
                } else {
                    // With no stored deadline, the search ends 600,000 ms after the start. For a
                    // start 4 minutes ago, about 6 minutes remain.
                    long timeToEnd = timeinmilisecond + timerof20min;
                    setDataForPresentOrder(timeToEnd, context);
                }
            }
            sourceTextView.setText(rideDetail.getData().getDriverDetail().getSrcAddress());
            destinationTextView.setText(rideDetail.getData().getDriverDetail().getDestAddress());
        }
    }
    /**
     * Counts down to the scheduled start and then hands over to the rider search.
     */
    private void setDataIfFutureOrder(long timeinmilisecond, final Context context) {
        futureTimer = new CountDownTimer(timeinmilisecond - System.currentTimeMillis(), 1000) {
            public void onTick(long millisUntilFinished) {
                taskStatusTextView.setText("Start task after " + DurationFormatUtils.formatDuration(timeinmilisecond - System.currentTimeMillis(), "HH:mm:ss"));
                Spannable word = new SpannableString("Start task after (" + DurationFormatUtils.formatDuration(timeinmilisecond - System.currentTimeMillis(), "HH:mm:ss") + ")");
                // "Start task after (" puts "(" at index 17, so 17 to 27 colours "(HH:mm:ss)".
                word.setSpan(new ForegroundColorSpan(Color.RED), 17, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                taskStatusTextView.setText(word);
            }

            public void onFinish() {
                // When the start arrives, the search deadline becomes now plus 600,000 ms. It is
                // saved under the ride id before the search countdown starts, so a later
                // calculateDataNeedToShowOnUI resumes from it.
                long ride_searching_endTime = System.currentTimeMillis() + timerof20min;
                Utils.setOrderTimeInPrefrences(context, ride_searching_endTime,String.valueOf(rideDetail.getData().getRide().getRideId()));
                setDataForPresentOrder(ride_searching_endTime, context);
            }
        };
        futureTimer.start();
    }
    private void setDataForPresentOrder(long ride_searching_endtime, final Context context) {
        currentTimer = new CountDownTimer((ride_searching_endtime - System.currentTimeMillis()), 1000) {
            public void onTick(long millisUntilFinished) {
                Spannable word = new SpannableString("Searching For Rider (" + DurationFormatUtils.formatDuration(ride_searching_endtime - System.currentTimeMillis(), "HH:mm:ss") + ")");
                // "(" sits at index 20, so 19 to 30 colours the space before it plus the
                // 10-character time.
                word.setSpan(new ForegroundColorSpan(Color.RED), 19, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                taskStatusTextView.setText(word);
            }

            // When the search expires, the saved deadline is removed so it is not reused, and the
            // status reports that no rider was found.
            public void onFinish() {
                Log.e("Error", String.valueOf(rideDetail.getData().getRide().getRideId()));
                Utils.removeOrderTimeFromPrefrences(context,String.valueOf((rideDetail.getData().getRide().getRideId())));
                taskStatusTextView.setText("No Rider found, task will auto cancel");
            }
        };
        currentTimer.start();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cancelling every timer stops later ticks from writing into the views of a destroyed layout.
     * No onFinish runs on this path.
     */
    @Override
    public void onDestroyView() {
        if (currentTimer != null) currentTimer.cancel();
        if (futureTimer != null) futureTimer.cancel();
        if (pilotTimerToReachPickUp != null) pilotTimerToReachPickUp.cancel();
        if (pilotTimerToDeliverPacket != null) pilotTimerToDeliverPacket.cancel();
        super.onDestroyView();
    }
    /**
     * The ride travels as a Serializable in the fragment arguments, which the framework keeps when
     * the fragment is recreated, and onCreate reads it back.
     */
    public static TaskDetailFragment getInstance(RideDetail rideDetail){
        Bundle bundle= new Bundle();
        bundle.putSerializable(BUNDLE_KEY_TASK,rideDetail);
        TaskDetailFragment taskDetailFragment=new TaskDetailFragment();
        taskDetailFragment.setArguments(bundle);
        return taskDetailFragment;
    }

    @Override
    public void onDetach() {
        onTaskClickCallback=null;
        super.onDetach();
    }
}
