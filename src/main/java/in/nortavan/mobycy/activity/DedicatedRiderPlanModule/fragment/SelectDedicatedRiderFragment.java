/*
 * Drives the screen where a user picks a dedicated-rider plan, a start and end date, a reporting
 * time, a rider count and a reporting location, then asks for a price quote. The activity-scoped
 * view model fetches plans when the view is created; that response also supplies the day offsets
 * that bound both date pickers and the extra-charge rates shown in the info dialog. Picker
 * callbacks and the seek bar write into fields that the proceed handler checks in a fixed order
 * before requesting payment details, whose reply opens a payment bottom sheet. The sheet reports
 * back through OnDismiss, and the public methods hitApiToCheckPaymentStatus and cancelBottomSheet
 * also close it, with the message Success sending the activity to its post-purchase state.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter.RiderPlanAdapter;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissPaymentBottomSheet;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnItemClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.WebViewActivity;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Implements the adapter's item-click callback, both picker result listeners and the payment
 * sheet's dismiss callback, passing itself as each listener so every dialog result comes back to
 * this one instance.
 */
public class SelectDedicatedRiderFragment extends Fragment implements OnItemClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, OnDismissPaymentBottomSheet {
    /**
     * View fields are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.termsandcondition)
    TextView termsandcondition;
    @BindView(R.id.reportingLocationTV)
    MyTextViewLight reportingLocationTV;
    @BindView(R.id.noRidePlanTV)
    MyTextViewLight noRidePlanTV;
    @BindView(R.id.addOrChangeAdressButton)
    MyTextViewLight addOrChangeAdressButton;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * Holds the rider count as text; the seek bar writes its progress here, and the proceed check
     * and the payment bundle read it back from this view.
     */
    @BindView(R.id.totalRiderTV)
    MyTextViewLight totalRiderTV;
    @BindView(R.id.moreInformationTV)
    MyTextViewMedium moreInformationTV;
    @BindView(R.id.riderPlanRV)
    RecyclerView riderPlanRV;
    @BindView(R.id.startDateLL)
    LinearLayout startDateLL;
    @BindView(R.id.endDateLL)
    LinearLayout endDateLL;
    @BindView(R.id.timeLL)
    LinearLayout timeLL;
    @BindView(R.id.startDateTv)
    MyTextViewLight startDateTv;
    @BindView(R.id.endDateTv)
    MyTextViewLight endDateTv;
    @BindView(R.id.timeTv)
    MyTextViewLight timeTV;
    @BindView(R.id.headingtxt)
    MyTextViewRegular headingtxt;
    @BindView(R.id.proceedButtonLL)
    LinearLayout proceedButtonLL;
    @BindView(R.id.termsandconditioncheckBox)
    CheckBox termsandconditioncheckBox;
    /**
     * Dates are stored as unpadded day-month-year text built in onDateSet, such as day 5 of month
     * index 2 giving 5-3 followed by the year; empty means not chosen.
     */
    String startDateString = "", endDateString = "";
    /**
     * Reporting time in 24-hour HH:mm:ss form, set by onTimeSet; empty means not chosen.
     */
    String timeString = "";
    /**
     * Chosen start date in epoch milliseconds, used as the end picker's minimum; -1 marks no start
     * date.
     */
    Long startDateINMillies = -1L;
    /**
     * Tells the shared onDateSet which field a result belongs to: ForStartDate, ForEndDate, or
     * empty when no picker is pending.
     */
    String currentDatePicker = "";
    /**
     * Backing list shared by reference with the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<RiderPlan> riderPlanList = new ArrayList<>();
    /**
     * Plan chosen in onItemClick; null until the user taps a plan.
     */
    RiderPlan selectedRiderPlan;
    /**
     * Whole-day counts kept as strings from the plan response and parsed with Long.parseLong when
     * a picker opens: startDateGap is the earliest start offset from now, dateRangeFrom how many
     * days past that the start may fall, and endDateRange how many days past that the end may
     * fall.
     */
    String startDateGap = "", endDateRange = "", dateRangeFrom = "";
    /**
     * Set only through setLocation.
     */
    private LocationResult selectedLocationResult;
    RiderPlanAdapter mRiderPlanAdapter;
    DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;
    /**
     * Kept across proceed taps so a sheet already on screen is not shown a second time; set back
     * to null when the sheet is closed.
     */
    private PaymentBottomSheet paymentBottomSheet;

    /**
     * Extra-charge rates parsed from the plan response; null until that response arrives.
     */
    Double extraPerKm, extraPerHour, extraPerOrder;
    /**
     * Only shows a toast; proceeding is gated by the checkbox, not by this link.
     */
    @OnClick(R.id.termsandcondition)
    void onTermsAndConditionClicked() {
        Toast.makeText(requireActivity(),"Terms and conditon clicked",Toast.LENGTH_SHORT).show();

    }
    /**
     * Checks each required input in a fixed order and shows a snackbar for the first one missing,
     * so the user learns of one gap at a time.
     */
    @OnClick(R.id.proceedButtonLL)
    void onProceedButtonClick() {

        if(selectedRiderPlan == null) {
            NortavanUtils.showSnackBar(requireActivity(), "Please select any plan.");
        } else if(startDateString==null || startDateString.isEmpty()) {
            NortavanUtils.showSnackBar(requireActivity(), "Please select start date.");
        } else if(endDateString==null || endDateString.isEmpty()) {
            NortavanUtils.showSnackBar(requireActivity(), "Please select end date.");
        } else if(timeString==null || timeString.isEmpty()) {
            NortavanUtils.showSnackBar(requireActivity(), "Please select reporting time.");
        } else if(totalRiderTV.getText().toString()==null || totalRiderTV.getText().toString().isEmpty() || totalRiderTV.getText().toString().equalsIgnoreCase("0")) {
            NortavanUtils.showSnackBar(requireActivity(), "Please select no of riders.");
        } else if(selectedLocationResult==null) {
            NortavanUtils.showSnackBar(requireActivity(), "Please select reporting location.");
        } else if(!termsandconditioncheckBox.isChecked()) {
            NortavanUtils.showSnackBar(requireActivity(), "Please accept terms and condition.");
        } else if (selectedRiderPlan != null &&
                totalRiderTV.getText().toString() != null && !totalRiderTV.getText().toString().isEmpty() &&
                selectedLocationResult != null && startDateString != null && !startDateString.isEmpty() &&
                endDateString != null && !endDateString.isEmpty() && timeString != null && !timeString.isEmpty()) {

            // API to get Payment Details

            dedicatedRiderPlanViewModel.getPaymentDetailsLiveData().removeObservers(getViewLifecycleOwner());
            // Observers from an earlier tap are removed so each tap has one listener, and the
            // current value is captured because LiveData replays its latest value to a new
            // observer; the identity check below skips that replay and acts only on a fresh
            // response object.
            final CommonResponse previousDetails = dedicatedRiderPlanViewModel.getPaymentDetailsLiveData().getValue();
            dedicatedRiderPlanViewModel.getPaymentDetails(selectedRiderPlan, startDateString, endDateString, totalRiderTV.getText().toString());
            dedicatedRiderPlanViewModel.getPaymentDetailsLiveData().observe(getViewLifecycleOwner(), new Observer<CommonResponse>() {
                @Override
                public void onChanged(CommonResponse commonResponse) {
                    if(commonResponse == previousDetails) {
                        return;
                    }
                    // Only code 2000 with a non-empty data map builds the sheet; each amount
                    // arrives as a string and is parsed with Double.valueOf, which throws on a
                    // missing or non-numeric value.
                    if(commonResponse !=null && commonResponse.getCode() == 2000 && commonResponse.getData() != null && !commonResponse.getData().isEmpty()) {
                        Double totalAmount = Double.valueOf((String) commonResponse.getData().get("totalAmount"));
                        Double discount = Double.valueOf((String) commonResponse.getData().get("discount"));
                        Double coinBalance = Double.valueOf((String) commonResponse.getData().get("zyppCoinBalance"));
                        Double planAmount = Double.valueOf((String) commonResponse.getData().get("planAmount"));
                        Gson gson = new Gson();
                        // paymentMode is itself a JSON string inside the data map and is decoded
                        // by Gson into a PaymentMode.
                        PaymentMode paymentMode = gson.fromJson((String) commonResponse.getData().get("paymentMode"), PaymentMode.class);
                        // The first successful quote creates the sheet and registers this fragment
                        // for its dismiss callback.
                        if(paymentBottomSheet==null) {
                            paymentBottomSheet = new PaymentBottomSheet();
                            paymentBottomSheet.setCancelable(true);
                            paymentBottomSheet.setOnDismissPaymentBottomSheet(SelectDedicatedRiderFragment.this);
                            Bundle bundle = setBundle(totalAmount, discount, coinBalance, planAmount, paymentMode);
                            paymentBottomSheet.setArguments(bundle);
                            paymentBottomSheet.show(requireActivity().getSupportFragmentManager(), "frag_PAYMENTBOTTOMSHEET");
                        } else {
                            // A kept sheet is shown again only when it is not attached, so a
                            // repeat quote while it is open does not add a second copy.
                            if(!paymentBottomSheet.isAdded()) {
                                Bundle bundle = setBundle(totalAmount, discount, coinBalance, planAmount, paymentMode);
                                paymentBottomSheet.setArguments(bundle);
                                paymentBottomSheet.show(requireActivity().getSupportFragmentManager(), "frag_PAYMENTBOTTOMSHEET");
                            }
                        }
                    } else if(commonResponse != null && commonResponse.getCode() == 15010) {
                        // Code 15010 shows the server message and opens the plan history view;
                        // code 15013 does the same with an empty tag, and any other code does
                        // nothing.
                        NortavanUtils.showSnackBar(Objects.requireNonNull(getActivity()), commonResponse.getMessage());
                        ((DedicatedRiderPlanActivity) requireActivity()).openActiveAndUsedPlanFragment("planHistory");
                    } else if(commonResponse != null && commonResponse.getCode() == 15013) {
                        NortavanUtils.showSnackBar(Objects.requireNonNull(getActivity()), commonResponse.getMessage());
                        ((DedicatedRiderPlanActivity) requireActivity()).openActiveAndUsedPlanFragment("");
                    }
                }
            });
        }
    }
    /**
     * Packs the chosen inputs and the quoted amounts for PaymentBottomSheet under fixed key names,
     * which must match those read from the sheet's arguments. It reads the fields at call time and
     * is called only from the payment-details observer, after validation has passed.
     */
    private Bundle setBundle(Double totalAmount, Double discount, Double zyppCoinBalance, Double planAmount, PaymentMode paymentMode){
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_rider_plan", selectedRiderPlan);
        bundle.putString("noOfRider", totalRiderTV.getText().toString());
        bundle.putSerializable("reporting_location",selectedLocationResult);
        bundle.putString("reporting_start_date", startDateString);
        bundle.putString("reporting_end_date",endDateString);
        bundle.putString("reportingTime",timeString);
        bundle.putDouble("total_amount",totalAmount);
        bundle.putDouble("discount",discount);
        bundle.putDouble("zyppCoinBalance",zyppCoinBalance);
        bundle.putDouble("plan_amount",planAmount);
        // PaymentMode goes in as a Parcelable while the plan and location go in as Serializable,
        // so those types must keep implementing those interfaces.
        bundle.putParcelable("PaymentMode",paymentMode);
        return bundle;
    }
    @OnClick(R.id.addOrChangeAdressButton)
    void onAddReportingLocationClicked() {
        checkPermissionForLocation();
    }
    /**
     * Asks for coarse and fine location through Dexter; the add-reporting screen opens only when
     * both are granted, and a permanent denial of either shows the settings dialog. A partial
     * grant with no permanent denial does nothing.
     */
    private void checkPermissionForLocation() {
        Dexter.withActivity(requireActivity())
                .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openAddReportingFragment();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing at once skips any custom rationale and lets the system prompt
                        // appear again.
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
    }
    /**
     * Both buttons cancel the dialog; the positive one then opens the app's system settings page.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("Rideshare needs permission to select contacts from phone. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from the app's own package name makes the settings screen open on
        // this app.
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Shows a new AddReportingFragment through the host activity, which must be a
     * DedicatedRiderPlanActivity or the cast throws.
     */
    private void openAddReportingFragment() {
        AddReportingFragment addReportingFragment = new AddReportingFragment();
        ((DedicatedRiderPlanActivity) requireActivity()).openFragment(addReportingFragment,
                "frag_ADDREPORTINGFRAG");
    }

    /**
     * An end date can be picked only after a start date; the dialog opens on today and its result
     * reaches onDateSet tagged ForEndDate.
     */
    @OnClick(R.id.endDateLL)
    void onEndDateClicked() {
        if(startDateString==null || startDateString.isEmpty()) {
            NortavanUtils.showSnackBar(requireActivity(),"Please select start date first.");
        } else {
            currentDatePicker = "ForEndDate";
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerSentFrom = new DatePickerDialog(requireActivity(),
                    this, year, month, day);
            datePickerSentFrom.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel clears the end date and restores the placeholder label.
                    if (which == DatePickerDialog.BUTTON_NEGATIVE) {
                        currentDatePicker = "";
                        endDateString = "";
                        endDateTv.setText("End Date");
                    }
                }
            });

            // Bounds apply only once the plan response has supplied startDateGap. The minimum is
            // the chosen start date and the maximum is counted from now, not from the start: gap 2
            // and endDateRange 30 allow ends up to 32 days from now.
            if(startDateGap!=null && !startDateGap.isEmpty()) {  // End date not before start date
                datePickerSentFrom.getDatePicker().setMinDate(startDateINMillies);
                if(endDateRange!=null && !endDateRange.isEmpty()) {
                    // Each day is 24*60*60*1000 = 86400000 ms; the factors are long after
                    // parseLong, so the products do not overflow int.
                    datePickerSentFrom.getDatePicker().setMaxDate(System.currentTimeMillis()+Long.parseLong(startDateGap)*24*60*60*1000+Long.parseLong(endDateRange)*24*60*60*1000);  // Restrict end date using endDateRange
                }
            }
            datePickerSentFrom.show();
        }
    }

    /**
     * Opening the start picker clears any end date first, since the end bounds depend on the
     * start.
     */
    @OnClick(R.id.startDateLL)
    void onStartDateClicked() {
        endDateString = "";
        endDateTv.setText("End Date");
        currentDatePicker = "ForStartDate";
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerSentFrom = new DatePickerDialog(requireActivity(),
                this, year, month, day);
        // Cancel clears the start date and its millisecond value, which keeps the end picker
        // closed until a new start is chosen.
        datePickerSentFrom.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
            if (which == DatePickerDialog.BUTTON_NEGATIVE) {
                currentDatePicker = "";
                startDateString = "";
                startDateTv.setText("Start Date");
                startDateINMillies = -1L;
            }
        });
        // With startDateGap 2 the earliest start is two days from now; with dateRangeFrom 10 as
        // well the latest is twelve days from now. Without startDateGap neither bound is set.
        if(startDateGap!=null && !startDateGap.isEmpty()) {  // Restrict Start date
            datePickerSentFrom.getDatePicker().setMinDate(System.currentTimeMillis()+Long.parseLong(startDateGap)*24*60*60*1000);
            if(dateRangeFrom!=null && !dateRangeFrom.isEmpty()) {
                datePickerSentFrom.getDatePicker().setMaxDate(System.currentTimeMillis()+Long.parseLong(startDateGap)*24*60*60*1000+Long.parseLong(dateRangeFrom)*24*60*60*1000);  // Restrict latest start date using dateRangeFrom
            }
        }
        datePickerSentFrom.show();
    }

    /**
     * Opens a 12-hour picker at the current time; its result goes to onTimeSet.
     */
    @OnClick(R.id.timeLL)
    void onTimeClicked() {
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(),
                android.R.style.Theme_Holo_Light_Dialog_MinWidth, this, hour, minute,
                false);
        // DatePickerDialog.BUTTON_NEGATIVE is the DialogInterface constant that TimePickerDialog
        // also uses, so this button clears the stored time.
        timePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialog, which) -> {
            if (which == DatePickerDialog.BUTTON_NEGATIVE) {
                timeString = "";
                timeTV.setText("Select Time");
            }
        });
        // Clears the window background so only the picker's own layout is drawn.
        timePickerDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        timePickerDialog.show();
    }

    /**
     * Passes the FAQ address to WebViewActivity under the url key.
     */
    @OnClick(R.id.moreInformationTV)
    void openMoreInformationLink() {
        Intent mIntent = new Intent(requireActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.rideshare.example/static/app/mg/mgfaq.html");
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }
    /**
     * Sets the shared header each time the fragment resumes, so the title is restored whenever
     * this screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DedicatedRiderPlanActivity) requireActivity()).setBackHeader("Choose Rider Plan",true);
    }

    /**
     * Binding must come before the helpers below because they write to bound views; the adapter is
     * built here, before onViewCreated starts observing the plans that call notifyDataSetChanged
     * on it.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.selectdedicatedriderfrag, container, false);
        ButterKnife.bind(this, view);
        setHeaderTxt();
        setMoreInfoTV();
        setUpRiderPlanRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so its LiveData and any last response are
        // shared across the activity and outlive this view.
        dedicatedRiderPlanViewModel = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);

        // Get Rider Plan API

        dedicatedRiderPlanViewModel.getRiderPlans();
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed
        // and added again on the next onViewCreated.
        dedicatedRiderPlanViewModel.getRiderPlanLiveData().observe(getViewLifecycleOwner(),
                new Observer<CommonResponse>() {
                    @Override
                    public void onChanged(CommonResponse commonResponse) {
                        // A response other than 2000, or one with empty data, leaves the list and
                        // its visibility unchanged. The three day offsets are stored as raw
                        // strings while the rates are parsed at once, so a missing rate throws
                        // here.
                        if(commonResponse != null && commonResponse.getCode() == 2000 &&
                        commonResponse.getData() != null && !commonResponse.getData().isEmpty()) {
                            startDateGap = (String) commonResponse.getData().get("startDateGap");
                            endDateRange = (String) commonResponse.getData().get("endDateRange");
                            dateRangeFrom = (String) commonResponse.getData().get("dateRangeFrom");
                            extraPerHour = Double.parseDouble((String) commonResponse.getData().get("extraPerHour"));
                            extraPerOrder = Double.parseDouble((String) commonResponse.getData().get("extraPerOrder"));
                            extraPerKm = Double.parseDouble((String) commonResponse.getData().get("extraPerKm"));
                            if(commonResponse.getData().get("planList") != null) {
                                // The list is refilled in place because the adapter holds this
                                // same instance.
                                if(riderPlanList.size()>0) {
                                    riderPlanList.clear();
                                }
                                Gson gson = new Gson();
                                // planList is a JSON string; the token supplies
                                // ArrayList<RiderPlan> as the target type so Gson builds RiderPlan
                                // objects rather than maps.
                                riderPlanList.addAll(gson.fromJson((String) commonResponse.getData().get("planList"), new RiderPlanListToken(SelectDedicatedRiderFragment.this).getType()));
                                // notifyDataSetChanged runs only when plans arrived; on an empty
                                // result the recycler is hidden instead.
                                if(riderPlanList.size()>0) {
                                    mRiderPlanAdapter.notifyDataSetChanged();
                                    riderPlanRV.setVisibility(View.VISIBLE);
                                    noRidePlanTV.setVisibility(View.GONE);
                                } else {
                                    riderPlanRV.setVisibility(View.GONE);
                                    noRidePlanTV.setVisibility(View.VISIBLE);
                                }
                            } else {
                                riderPlanRV.setVisibility(View.GONE);
                                noRidePlanTV.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // Each progress change, by touch or from code, writes the count into totalRiderTV, where
        // the rest of the fragment reads it.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                totalRiderTV.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Horizontal list over riderPlanList, with this fragment as the adapter's click listener so
     * taps come back through onItemClick.
     */
    private void setUpRiderPlanRecyclerView() {
        mRiderPlanAdapter  = new RiderPlanAdapter(riderPlanList, this,requireActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        riderPlanRV.setLayoutManager(mLayoutManager);
        riderPlanRV.setItemAnimator(new DefaultItemAnimator());
        riderPlanRV.setAdapter(mRiderPlanAdapter);
    }

    private void setMoreInfoTV() {
        // Underlines the whole string by spanning from 0 to its length.
        SpannableString moreInfoText = new SpannableString(requireActivity().getResources().getString(R.string.tapformoreinformation));
        moreInfoText.setSpan(new UnderlineSpan(), 0, moreInfoText.length(), 0);
        moreInformationTV.setText(moreInfoText);
    }

    /**
     * Offsets 7 to 16, end exclusive, cover the word dedicated in the heading and colour it with
     * the primary colour; changing the text needs new offsets.
     */
    private void setHeaderTxt() {
        Spannable spannable = new SpannableString("Hire a dedicated rider.");
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        spannable.setSpan(fcs, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headingtxt.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Tags come from the adapter: Item Clicked selects one plan, Info Clicked opens the charges
     * dialog, and any other tag is ignored.
     */
    @Override
    public void onItemClick(int position, String tag) {
        switch (tag) {
            case "Item Clicked":

                // Sets selectedColor 1 on the tapped plan and 0 on all others, so one plan is
                // highlighted, then redraws the whole list.
                if (riderPlanList != null && riderPlanList.get(position) != null) {
                    for (int i = 0; i < riderPlanList.size(); i++) {
                        if (i == position) {
                            selectedRiderPlan = riderPlanList.get(i);
                            RiderPlan riderPlan = riderPlanList.get(i);
                            riderPlan.setSelectedColor(1);
                            riderPlanList.set(i, riderPlan);
                        } else {
                            riderPlanList.get(i).setSelectedColor(0);
                        }
                    }
                    mRiderPlanAdapter.notifyDataSetChanged();
                }
                break;
            case "Info Clicked":

                openInfoClickedDialog(position);
                break;
            default:
                break;
        }
    }

    // Dialog on price-info Clicked
    private void openInfoClickedDialog(int position) {
        // Fills the plan's included km, hours and orders plus the extra rates, each field in its
        // own try so one failing value shows NA without hiding the others; the outer try keeps any
        // dialog error from crashing the screen.
        try {
            final Dialog dialog = new Dialog(requireActivity());

            // requestFeature must run before setContentView, or the window rejects it.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_plan_charges_info_layout);
            dialog.setCanceledOnTouchOutside(true);
            MyTextViewLight purchasedPlanDistance = dialog.findViewById(R.id.purchasedPlanDistance);
            MyTextViewLight purchasedPlanTime = dialog.findViewById(R.id.purchasedPlanTime);
            MyTextViewLight purchasedPlanOrder = dialog.findViewById(R.id.purchasedPlanOrder);
            MyTextViewLight message_string = dialog.findViewById(R.id.messagestring);

            try{
                purchasedPlanDistance.setText(riderPlanList.get(position).getNoOfKm()+" Km");
            }catch (Exception e){
                purchasedPlanDistance.setText("NA");
            }

            try{
                purchasedPlanTime.setText(riderPlanList.get(position).getNoOfHour()+" Hr");
            }catch (Exception e){
                purchasedPlanTime.setText("NA");
            }

            try{
                purchasedPlanOrder.setText(String.valueOf(riderPlanList.get(position).getNoOfOrder()));
            }catch (Exception e){
                purchasedPlanOrder.setText("NA");
            }
            MyTextViewLight planExtraDistance = dialog.findViewById(R.id.planExtraDistance);
            MyTextViewLight planExtraTime = dialog.findViewById(R.id.planExtraTime);
            MyTextViewLight planExtraOrder = dialog.findViewById(R.id.planExtraOrder);

            try{
                // %.0f rounds to a whole rupee: 12.5 shows as ₹ 13/Km, since Formatter rounds half
                // up.
                planExtraDistance.setText("₹ "+String.format("%.0f",extraPerKm)+"/Km");
            }catch (Exception e){
                planExtraDistance.setText("NA");
            }
            try{
                planExtraTime.setText("₹ "+String.format("%.0f",extraPerHour) +"/Hr");
            }catch (Exception e){
                planExtraTime.setText("NA");
            }
            try{
                planExtraOrder.setText("₹ "+String.format("%.0f",extraPerOrder)+"/Order");
            }catch (Exception e){
                planExtraOrder.setText("NA");
            }



            // The animation style is set before show so it applies to the opening transition.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            // After showing, the window width is set to the display width minus 40 pixels, such as
            // 1080 giving 1040, with the height wrapping the content.
            final Display device = requireActivity().getWindowManager().getDefaultDisplay();
            final int width = device.getWidth() - 40;
            final int height = device.getHeight();
            final Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Routes the shared date callback by currentDatePicker and then clears it, so a callback with
     * no pending picker is ignored. The month argument is zero-based, hence month + 1 in the
     * stored text: the 5th of month index 2 stores 5-3 and then the year.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        if(currentDatePicker!=null && !currentDatePicker.isEmpty()) {
            if (currentDatePicker.equalsIgnoreCase("ForStartDate")) {
                startDateString = String.valueOf(dayOfMonth) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year);
                Calendar mCal = Calendar.getInstance();
                // Calendar.set changes only year, month and day, so the stored milliseconds carry
                // the current time of day.
                mCal.set(year,month,dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd MMMM, yy");
                if(mCal!=null && mCal.getTime()!=null) {
                    startDateTv.setText(dateFormat.format(mCal.getTime()));
                    startDateINMillies = mCal.getTimeInMillis();
                } else {
                    startDateTv.setText("Start Date");
                    startDateINMillies = -1L;
                }
            } else if (currentDatePicker.equalsIgnoreCase("ForEndDate")) {
                endDateString = String.valueOf(dayOfMonth) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year);
                Calendar mCal = Calendar.getInstance();
                mCal.set(year,month,dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd MMMM, yy");
                if(mCal!=null && mCal.getTime()!=null) {
                    endDateTv.setText(dateFormat.format(mCal.getTime()));
                } else {
                    endDateTv.setText("End Date");
                }
            }
            currentDatePicker = "";
        }
    }
    /**
     * Builds both a 12-hour label, such as 14:30 shown as 02.30 PM, and the stored 24-hour value;
     * the replace calls upper-case am and pm where the locale gives the marker in lower case.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar mCal = Calendar.getInstance();
        mCal.set(Calendar.HOUR_OF_DAY,hourOfDay);
        mCal.set(Calendar.MINUTE,minute);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "hh.mm aa");
        if(mCal!=null && mCal.getTime()!=null) {
            timeTV.setText(dateFormat.format(mCal.getTime()).replace("am","AM").replace("pm","PM"));
        } else {
            timeTV.setText("End Date");
        }
        // "HH" is 24-hour. For example, 14:30 becomes "14:30:" followed by the
        // seconds, distinct from 2:30 in the morning.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        if(mCal!=null && mCal.getTime()!=null) {
            // Seconds are not reset on the calendar, so the stored value carries the current
            // clock's seconds, such as 14:30:27.
            timeString = timeFormat.format(mCal.getTime());
        } else {
            timeString = "";
        }
    }
    /**
     * Entry point for the chosen reporting location; getAddress is read at once, so a null
     * location throws here.
     */
    public void setLocation(LocationResult locationResult) {
        selectedLocationResult = locationResult;
        reportingLocationTV.setText(locationResult.getAddress());
    }

    @Override
    public void OnDismiss(MGPlan selectedmgPlan, String totalDues) {

    }

    /**
     * Called by the sheet when it closes with a message: it dismisses the sheet if still visible,
     * drops the reference so the next proceed builds a fresh sheet, and on the text Success, in
     * any case, tells the activity to leave the purchase flow.
     */
    @Override
    public void OnDismiss(String message) {
        if(paymentBottomSheet!=null && paymentBottomSheet.isVisible()) {
            paymentBottomSheet.dismiss();
        }
        paymentBottomSheet = null;
        NortavanUtils.showSnackBar(requireActivity(),message);
        if(message.equalsIgnoreCase("Success")) {
            ((DedicatedRiderPlanActivity) requireActivity()).backFunctionalityAfterPurchasingPlan();
        }
    }

    /**
     * Uses the same replay guard as the payment-details request: old observers are dropped and the
     * current value is remembered so only a new response acts. Code 2000 closes the sheet with
     * msg, code 2001 shows a retry toast and leaves the sheet open, and any other code does
     * nothing.
     */
    public void hitApiToCheckPaymentStatus(String msg) {
        dedicatedRiderPlanViewModel.getPaymentStatusLiveData().removeObservers(getViewLifecycleOwner());
        final CommonResponse previousStatus = dedicatedRiderPlanViewModel.getPaymentStatusLiveData().getValue();
        dedicatedRiderPlanViewModel.getPaymentStatus();
        dedicatedRiderPlanViewModel.getPaymentStatusLiveData().observe(getViewLifecycleOwner(),
                new Observer<CommonResponse>() {
                    @Override
                    public void onChanged(CommonResponse commonResponse) {
                        if(commonResponse == previousStatus) {
                            return;
                        }
                        if(commonResponse != null && commonResponse.getCode() == 2000) {
                            cancelBottomSheet(msg);
                        } else if(commonResponse != null && commonResponse.getCode() == 2001) {
                            Toast.makeText(requireActivity(), "Your payment was not succesfull. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Runs the same closing steps as OnDismiss(String) inside a try, so if the fragment is
     * detached and requireActivity throws, the error is only logged.
     */
    public void cancelBottomSheet(String message) {
        try{
            if(paymentBottomSheet!=null && paymentBottomSheet.isVisible()) {
                paymentBottomSheet.dismiss();
            }
            paymentBottomSheet = null;
            NortavanUtils.showSnackBar(requireActivity(),message);
            if(message.equalsIgnoreCase("Success")) {
                ((DedicatedRiderPlanActivity) requireActivity()).backFunctionalityAfterPurchasingPlan();
            }
        }catch (Exception e){
            Log.e("Error", "Error");
        }
    }
}
