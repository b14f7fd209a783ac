/*
 * Shows one dedicated-rider plan as a card and lets the user ask to cancel it. The plan arrives as
 * a Serializable argument in onCreate. The hosting activity is taken as the cancel listener in
 * onAttach and released in onDetach. After the layout is inflated, onViewCreated binds its views
 * and fills in the plan reference, order count, rider count, address, and formatted start and end
 * dates and times. Any field that cannot be read or parsed shows "NA". A cancel tap goes to the
 * listener only if the plan exists and is cancellable; otherwise a toast is shown.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnCancelPackageClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewRegular;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PageOne extends Fragment {

    /**
     * Becomes the root view's id in onCreateView; stays -1 unless the int constructor set it.
     */
    private int id = -1;
    private OnCancelPackageClickListener mOnCancelPackageClickListener;
    /**
     * Argument key under which the MGPlan must be stored; package-private so other classes in this
     * package can build the arguments Bundle.
     */
    static final String BUNDLE_MGPLAN = "BUNDLE_MGPLAN";
    private MGPlan mgPlan;
    @BindView(R.id.planId)
    MyTextViewRegular planId;

    @BindView(R.id.noOfOrderPlan)
    MyTextViewLight noOfOrderPlan;

    @BindView(R.id.noOfRider)
    MyTextViewLight noOfRider;

    @BindView(R.id.startDateTV)
    MyTextViewRegular startDateTV;

    @BindView(R.id.endDateTV)
    MyTextViewRegular endDateTV;

    @BindView(R.id.startTimeTV)
    MyTextViewLight startTimeTV;

    @BindView(R.id.endTimeTV)
    MyTextViewLight endTimeTV;

    @BindView(R.id.location)
    MyTextViewLight location;

    @BindView(R.id.cancelPlan)
    RelativeLayout cancelPlan;

    /**
     * Needs all three conditions: a plan, a cancellable plan, and an attached listener. A tap
     * after onDetach, or on a plan that cannot be cancelled, only shows the toast.
     */
    @OnClick(R.id.cancelPlan)
    void onCancelClick() {
        if (mgPlan != null && mgPlan.getCancellable() && mOnCancelPackageClickListener != null) {
            mOnCancelPackageClickListener.OnCancelPackageClick(mgPlan);
        } else
            Toast.makeText(requireActivity(), "You cannot cancel this plan", Toast.LENGTH_SHORT).show();

    }

    public PageOne() {
    }

    /**
     * The id is held in a field, not in the arguments. When the system recreates the fragment it
     * uses the no-argument constructor, so the id goes back to -1.
     */
    public PageOne(int id) {
        this.id = id;
    }

    /**
     * The host activity must implement OnCancelPackageClickListener. If it does not, the fragment
     * fails at attach with a ClassCastException naming the context class, not later on a cancel
     * tap.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mOnCancelPackageClickListener = (OnCancelPackageClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().toString()
                    + "must implement OnCancelPackageClickListener");
        }
    }

    /**
     * The plan is read once here. Without the BUNDLE_MGPLAN argument mgPlan stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_MGPLAN)) {
            mgPlan = (MGPlan) bundle.getSerializable(BUNDLE_MGPLAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.active_package_row,
                container, false);
        // Gives each card's root view the id passed to the constructor.
        view.setId(id);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after inflation, because the @BindView fields only exist once the
        // view tree does.
        ButterKnife.bind(this, view);

        planId.setText("#" + mgPlan.getPlanRefId());
        noOfOrderPlan.setText(mgPlan.getNoOfOrder() + " Order Plan");
        // Each field has its own try block, so one missing or malformed value shows "NA" for that
        // field only and the others are still filled.
        try {
            noOfRider.setText("Riders : " + String.valueOf(mgPlan.getNoOfRider()));
        } catch (Exception e) {
            noOfRider.setText("Riders : NA");
        }
        try {
            location.setText(mgPlan.getAddress());

        } catch (Exception e) {
            location.setText("NA");
        }

        try {
            Calendar calendar = Calendar.getInstance();
            // Dates are expected as day-month-year separated by '-'. Index 2 is the year, index 1
            // the month and index 0 the day. Fewer than three parts, or a part that is not
            // numeric, falls to the catch and shows "NA".
            String startDateArr[] = mgPlan.getStartDate().split("-");
            // Calendar months start at zero, so month 3 from the string becomes index 2 (March).
            // The time-of-day fields keep the current time, which the date-only pattern below
            // ignores.
            calendar.set(Integer.parseInt(startDateArr[2]), Integer.parseInt(startDateArr[1]) - 1, Integer.parseInt(startDateArr[0]));
            Date date = calendar.getTime();
            // Pattern "EEE, dd MMM" shows weekday, day and short month, e.g. "Tue, 05 Mar", in the
            // device's default locale; the year is not shown.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM");
            String finalDate = sdf.format(date);
            startDateTV.setText(finalDate);
        } catch (Exception e) {
            startDateTV.setText("NA");
        }

        try {
            Calendar calendar = Calendar.getInstance();
            String startDateArr[] = mgPlan.getEndDate().split("-");
            calendar.set(Integer.parseInt(startDateArr[2]), Integer.parseInt(startDateArr[1]) - 1, Integer.parseInt(startDateArr[0]));
            Date date = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM");
            String finalDate = sdf.format(date);
            endDateTV.setText(finalDate);
        } catch (Exception e) {
            endDateTV.setText("NA");
        }

        try {
            Calendar calendar = Calendar.getInstance();
            String dateBuilder[] = mgPlan.getStartDate().split("-");
            // The reporting time is expected as hours:minutes in 24-hour form. It is combined with
            // the start date only so that a full Calendar value can be formatted.
            String timeBuilder[] = mgPlan.getReportingTime().split(":");
            calendar.set(Integer.parseInt(dateBuilder[2]), Integer.parseInt(dateBuilder[1]) - 1, Integer.parseInt(dateBuilder[0]),
                    Integer.parseInt(timeBuilder[0]), Integer.parseInt(timeBuilder[1]));
            Date date = calendar.getTime();
            // "hh.mm aa" gives 12-hour time, so 14:30 becomes "02.30 pm". The replace calls then
            // turn that into "02.30 PM"; a locale whose marker is already uppercase stays as it
            // is.
            SimpleDateFormat sdf = new SimpleDateFormat("hh.mm aa");
            String currentDateTimeString = sdf.format(date).replace("am", "AM").replace("pm", "PM");
            startTimeTV.setText(currentDateTimeString);
        } catch (Exception e) {
            startTimeTV.setText("NA");
        }

        try {
            Calendar calendar = Calendar.getInstance();
            String dateBuilder[] = mgPlan.getEndDate().split("-");
            // The end time uses the same reporting time as the start time, placed on the end date
            // instead, so both time rows usually show the same clock time.
            String timeBuilder[] = mgPlan.getReportingTime().split(":");
            calendar.set(Integer.parseInt(dateBuilder[2]), Integer.parseInt(dateBuilder[1]) - 1, Integer.parseInt(dateBuilder[0]),
                    Integer.parseInt(timeBuilder[0]), Integer.parseInt(timeBuilder[1]));
            Date date = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("hh.mm aa");
            String currentDateTimeString = sdf.format(date).replace("am", "AM").replace("pm", "PM");
            endTimeTV.setText(currentDateTimeString);
        } catch (Exception e) {
            endTimeTV.setText("NA");
        }
    }

    @Override
    public void onDetach() {
        // Releasing the activity here stops the fragment from keeping it after detach; later
        // cancel taps fall back to the toast.
        mOnCancelPackageClickListener = null;
        super.onDetach();
    }
}
