/*
 * Shows one dedicated-rider plan purchase, as a status summary and as an invoice, with its rider
 * orders in a list. onCreate reads the purchase id, a "from" caller tag, a payment mode and a coin
 * balance from the fragment arguments. onCreateView binds the views and attaches the order
 * adapter. onViewCreated gets the activity-scoped view model, asks it for the plan details and
 * observes the reply; a reply with code 2000 is parsed into mgPlan and mRiderTaskList, then drawn
 * by setUpUI and setUpInvoiceUI. Click handlers open the dialer, share an invoice screenshot, show
 * charge dialogs or open a payment bottom sheet, whose callbacks replace mgPlan and redraw the
 * summary.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter.OrdersAdapter;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissPaymentBottomSheet;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnPaymentModeChange;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderTask;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both payment-sheet callbacks so a PaymentBottomSheetClearDue opened here can report
 * its dismissal and any payment-mode change back to this fragment.
 */
public class UsedPlanDetailFragment extends Fragment implements OnDismissPaymentBottomSheet, OnPaymentModeChange {

    /* ************************************************************************************************
                                        PRIVATE STATE
    ************************************************************************************************ */
    private String purchaseId;
    /**
     * Caller tag from the arguments. setUpUI only reacts to "activePlanAdapter" or
     * "usedPlanAdapter"; with any other value the status text, the share button and the dues bar
     * branches are left as the layout set them.
     */
    private String from;
    /**
     * The payment sheet is created once and reused while it is not attached; it is set back to
     * null by dismissBottomSheet, so the next open builds a fresh sheet with its listeners
     * attached again.
     */
    private PaymentBottomSheetClearDue paymentBottomSheetClearDue;
    /**
     * Must be non-null for openBottomSheetForPayment to show anything; it starts from the
     * arguments and is replaced by OnPaymentChange.
     */
    private PaymentMode curentPaymentMode;
    /**
     * -1.0 is kept when the arguments carry no balance, and is passed on to the payment sheet
     * unchanged.
     */
    private Double zyppCoinBalance = -1.0;

    /* ************************************************************************************************
                                        PRIVATE WIDGET REFERENCES
    ************************************************************************************************ */
    @BindView(R.id.infoimage)
    ImageView infoimage;
    @BindView(R.id.planStatus)
    MyTextViewLight planStatus;
    @BindView(R.id.planId)
    MyTextViewLight planId;
    @BindView(R.id.plantotalOrder)
    MyTextViewLight plantotalOrder;
    @BindView(R.id.cancelledText)
    MyTextViewLight cancelledText;
    @BindView(R.id.planDateAndTime)
    MyTextViewLight planDateAndTime;
    @BindView(R.id.planAddress)
    MyTextViewLight planAddress;
    @BindView(R.id.purchasedPlanDistance)
    MyTextViewLight purchasedPlanDistance;
    @BindView(R.id.purchasedPlanTime)
    MyTextViewLight purchasedPlanTime;
    @BindView(R.id.purchasedPlanOrder)
    MyTextViewLight purchasedPlanOrder;
    @BindView(R.id.planUsedDistance)
    MyTextViewLight planUsedDistance;
    @BindView(R.id.planUsedTime)
    MyTextViewLight planUsedTime;
    @BindView(R.id.planUsedOrder)
    MyTextViewLight planUsedOrder;
    @BindView(R.id.planCharges)
    MyTextViewLight planCharges;
    @BindView(R.id.extraCharges)
    MyTextViewLight extraCharges;
    @BindView(R.id.planUsedDistanceTV)
    MyTextViewLight planUsedDistanceTV;
    @BindView(R.id.planUsedTimeTV)
    MyTextViewLight planUsedTimeTV;
    @BindView(R.id.planUsedOrderTV)
    MyTextViewLight planUsedOrderTV;
    @BindView(R.id.planUsedDistanceImage)
    ImageView planUsedDistanceImage;
    @BindView(R.id.planUsedTimeImage)
    ImageView planUsedTimeImage;
    @BindView(R.id.planUsedOrderImage)
    ImageView planUsedOrderImage;
    @BindView(R.id.usedPlanLapsedReason)
    MyTextViewLight usedPlanLapsedReason;
    @BindView(R.id.bottomRedRL)
    RelativeLayout bottomRedRL;
    @BindView(R.id.clearDuesTV)
    MyTextViewLight clearDuesTV;
    @BindView(R.id.ordersRV)
    RecyclerView ordersRV;
    @BindView(R.id.noData)
    MyTextViewLight noData;
    @BindView(R.id.extrachargesLL)
    LinearLayout extrachargesLL;
    @BindView(R.id.invoiceLayout)
    LinearLayout invoiceLayout;
    @BindView(R.id.invoicePlanRefId)
    MyTextViewLight invoicePlanRefId;
    @BindView(R.id.invoicePlanId)
    MyTextViewLight invoicePlanId;
    @BindView(R.id.invoiceselectedPlan)
    MyTextViewLight invoiceselectedPlan;
    @BindView(R.id.invoiceStartDate)
    MyTextViewLight invoiceStartDate;
    @BindView(R.id.invoiceEndDate)
    MyTextViewLight invoiceEndDate;
    @BindView(R.id.invoiceTime)
    MyTextViewLight invoiceTime;
    @BindView(R.id.invoicenoofriders)
    MyTextViewLight invoicenoofriders;
    @BindView(R.id.invoicecurrentDate)
    MyTextViewLight invoicecurrentDate;
    @BindView(R.id.invoiceBaseAmount)
    MyTextViewLight invoiceBaseAmount;
    @BindView(R.id.invoiceTotalAmount)
    MyTextViewLight invoiceTotalAmount;
    @BindView(R.id.invoiceGST)
    MyTextViewLight invoiceGST;
    @BindView(R.id.extraAmount)
    MyTextViewLight extraAmount;
    @BindView(R.id.invoicelocation)
    MyTextViewLight invoicelocation;
    @BindView(R.id.invoiceDiscountAmount)
    MyTextViewLight invoiceDiscountAmount;
    @BindView(R.id.shareinvoice)
    LinearLayout shareinvoice;
    @BindView(R.id.needhelp)
    LinearLayout needhelp;

    /**
     * Stays null until a successful details reply arrives, so handlers that read it check for null
     * first; OnDismiss can replace it with the plan returned by the payment sheet.
     */
    private MGPlan mgPlan = null;
    private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;
    /**
     * The adapter is built on the same list instance as mRiderTaskList. That list is cleared and
     * refilled in place, so a notifyDataSetChanged call is enough to show new orders without
     * swapping the adapter.
     */
    private OrdersAdapter mOrdersAdpater;
    private List<RiderTask> mRiderTaskList = new ArrayList<>();

    /* ************************************************************************************************
                                        LIFE CYCLE METHODS
    ************************************************************************************************ */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Values are taken only when purchaseId is present and non-empty and "from" is non-empty.
        // Otherwise purchaseId stays null, getPlanDetails skips the request and the screen keeps
        // its layout defaults.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.get("purchaseId") != null && !bundle.get("purchaseId").toString().isEmpty() && !bundle.get("from").toString().isEmpty()) {
            purchaseId = bundle.get("purchaseId").toString();
            from = bundle.get("from").toString();
            if (bundle.containsKey("PaymentMode")) {
                curentPaymentMode = bundle.getParcelable("PaymentMode");
            }
            // getDouble falls back to -1.0 when the key is absent, matching the field's own
            // default.
            zyppCoinBalance = bundle.getDouble("zyppCoinBalance", -1.0);
        }
    }

    /**
     * The cast requires the host to be a DedicatedRiderPlanActivity; the header is set again on
     * every resume, so returning to this fragment restores its title.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DedicatedRiderPlanActivity) requireActivity()).setBackHeader("Plan Details", false);

    }

    /**
     * Views must be bound before setUpOrdersRecyclerView, because it uses ordersRV. onViewCreated,
     * which loads data, runs only after this method returns.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usedplandetailfrag, container, false);
        ButterKnife.bind(this, view);

        setUpOrdersRecyclerView();

        return view;
    }

    /**
     * Attaches a vertical list to the shared mRiderTaskList. The list is empty at first and is
     * filled later by the live-data observer.
     */
    private void setUpOrdersRecyclerView() {

        mOrdersAdpater = new OrdersAdapter(mRiderTaskList, requireActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        ordersRV.setLayoutManager(mLayoutManager);
        ordersRV.setItemAnimator(new DefaultItemAnimator());
        ordersRV.setAdapter(mOrdersAdpater);
    }

    /**
     * The view model comes from requireActivity(), so every fragment of the same activity that
     * asks this way gets one shared instance and its live data. The data request runs only after
     * the views are bound.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // get the view model instance
        dedicatedRiderPlanViewModel = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);
        getPlanDetails();
    }

    /**
     * Fires the details request and then observes the view model's live data with the view
     * lifecycle, so updates stop when the view is destroyed. getViewLifecycleOwner throws if no
     * view exists, so callers such as refreshUsedPlanDetailFragment need the view to be created.
     */
    private void getPlanDetails() {
        if (purchaseId != null && !purchaseId.isEmpty()) {
            dedicatedRiderPlanViewModel.getMGPLanDetails(purchaseId);
            dedicatedRiderPlanViewModel.getMGPlanDetailsLiveData().observe(getViewLifecycleOwner(), commonResponse -> {
                if (commonResponse != null) {
                    // Only code 2000 updates the screen. Null replies and other codes are ignored,
                    // and the last drawn values stay on screen.
                    if (commonResponse.getCode() == 2000) {
                        // The data map holds the plan and the orders as JSON strings, not objects.
                        // Each is cast to String and parsed with Gson; a missing key or a
                        // non-string value throws inside the observer.
                        mgPlan = new Gson().fromJson((String) commonResponse.getData().get("planPurchaseDetail"), MGPlan.class);


                        // The list is emptied and refilled rather than replaced, because the
                        // adapter keeps a reference to this exact list.
                        if (mRiderTaskList.size() > 0) {
                            mRiderTaskList.clear();
                        }
                        // The anonymous TypeToken subclass carries the generic type
                        // ArrayList<RiderTask>, so Gson builds RiderTask elements instead of
                        // untyped maps.
                        mRiderTaskList.addAll(new Gson().fromJson((String) commonResponse.getData().get("riderOrders"), new TypeToken<ArrayList<RiderTask>>() {
                        }.getType()));


                        // Both drawing methods read the freshly parsed mgPlan. setUpUI also
                        // refreshes the order list, which depends on mRiderTaskList having been
                        // refilled above.
                        setUpUI();
                        setUpInvoiceUI();

                    }
                }
            });
        }
    }

    /**
     * Fills the shareable invoice card. Each field sits in its own try block, so a failure in one
     * field shows "NA" there without stopping the others.
     */
    private void setUpInvoiceUI() {
        //plan id
        try {
            invoicePlanRefId.setText("Plan Reference Id:\n#" + mgPlan.getPlanRefId() + "");

        } catch (Exception e) {
            invoicePlanRefId.setText("NA");
        }
        try {
            invoicePlanId.setText("Plan Id:\n#" + mgPlan.getId() + "");

        } catch (Exception e) {
            invoicePlanId.setText("NA");
        }
        //total order plan
        try {
            if (mgPlan.getPrice() != null && mgPlan.getNoOfOrder() != null) {
                // For example, 30 orders at a price of 500 gives "30 Order ₹500 /Rider"; if either
                // value is null the field shows "NA".
                invoiceselectedPlan.setText(mgPlan.getNoOfOrder() + " Order ₹" + mgPlan.getPrice() + " /Rider");
            } else {
                invoiceselectedPlan.setText("NA");
            }

        } catch (Exception e) {
            invoiceselectedPlan.setText("NA");
        }
        //start date
        try {
            if (mgPlan.getStartDate() != null) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // Start and end dates are read as day-month-year separated by dashes: parts[2] is
                // the year, parts[1] the month and parts[0] the day. One is subtracted from the
                // month because Calendar months count from zero.
                String dateParts[] = mgPlan.getStartDate().split("-");
                calendar.set(Integer.parseInt(dateParts[2]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[0]));
                Date date = calendar.getTime();
                // Only the date is printed, so the current time-of-day that Calendar.getInstance
                // leaves in the calendar has no effect on the output.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yy");
                invoiceStartDate.setText(simpleDateFormat.format(date));
            } else {
                invoiceStartDate.setText("NA");
            }

        } catch (Exception e) {
            invoiceStartDate.setText("NA");
        }
        // end date
        try {
            if (mgPlan.getEndDate() != null) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                String dateParts[] = mgPlan.getEndDate().split("-");
                calendar.set(Integer.parseInt(dateParts[2]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[0]));
                Date date = calendar.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yy");
                invoiceEndDate.setText(simpleDateFormat.format(date));
                // The current-date label shows the same formatted end date.
                invoicecurrentDate.setText(simpleDateFormat.format(date));
            } else {
                invoiceEndDate.setText("NA");
                invoicecurrentDate.setText("NA");
            }

        } catch (Exception e) {
            invoiceEndDate.setText("NA");
        }
        //time
        try {
            if (mgPlan.getReportingTime() != null) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();

                // The reporting time is combined with the start date, read in the same
                // day-month-year order, and with hours and minutes from an "HH:mm" string. A start
                // date that does not split into three numbers throws, and the catch shows "NA".
                String datereportparts[] = mgPlan.getStartDate().split("-");
                String timeparts[] = mgPlan.getReportingTime().split(":");
                calendar.set(Integer.parseInt(datereportparts[2]), Integer.parseInt(datereportparts[1]) - 1, Integer.parseInt(datereportparts[0]), Integer.parseInt(timeparts[0]), Integer.parseInt(timeparts[1]));
                Date date = calendar.getTime();
                // A 12-hour pattern, so 14:30 becomes "02.30 PM". The replace calls upper-case the
                // marker when the locale prints it in lower case.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh.mm aa");
                invoiceTime.setText(simpleDateFormat.format(date).replace("am", "AM").replace("pm", "PM"));
            } else {
                invoiceTime.setText("NA");
            }

        } catch (Exception e) {
            invoiceTime.setText("NA");
        }
        // number of riders
        try {
            invoicenoofriders.setText(String.valueOf(mgPlan.getNoOfRider()));

        } catch (Exception e) {
            invoicenoofriders.setText("NA");
        }
        //location
        try {
            if (mgPlan.getAddress() != null) {
                invoicelocation.setText(mgPlan.getAddress());
            } else {
                invoicelocation.setText("NA");
            }

        } catch (Exception e) {
            invoicelocation.setText("NA");
        }
        //address
        try {
            if (mgPlan.getAddress() != null) {
                invoicelocation.setText(mgPlan.getAddress());
            } else {
                invoicelocation.setText("NA");
            }

        } catch (Exception e) {
            invoicelocation.setText("NA");
        }

        //invoiceBaseAmount
        try {
            if (mgPlan.getPrice() != null) {
                // Formats with two decimals in the default locale, so a price of 500 shows "₹
                // 500.00".
                invoiceBaseAmount.setText("₹ " + String.format("%.2f", mgPlan.getPrice()));
            } else {
                invoiceBaseAmount.setText("NA");
            }

        } catch (Exception e) {
            invoiceBaseAmount.setText("NA");
        }
        //invoiceTotalAmount
        try {
            if (mgPlan.getTotalAmount() != null) {
                // Shows the amount per rider per day plus the extra amount. For example, a total
                // of 3000 over 3 days and 2 riders gives 500, and an extra amount of 50 makes "₹
                // 550.00".
                Double finalAmount = (mgPlan.getTotalAmount() / (mgPlan.getNoOfDays() * mgPlan.getNoOfRider()));
                if (mgPlan.getExtraAmount() != null) {
                    finalAmount = finalAmount + mgPlan.getExtraAmount();

                }
                invoiceTotalAmount.setText("₹ " + String.format("%.2f", finalAmount));
            } else {
                invoiceTotalAmount.setText("NA");
            }

        } catch (Exception e) {
            invoiceTotalAmount.setText("NA");
        }
        //invoiceGST
        try {
            if (mgPlan.getGst() != null) {
                // The GST value is printed as received, followed by " %", with no rounding.
                invoiceGST.setText(mgPlan.getGst() + " %");
            } else {
                invoiceGST.setText("NA");
            }

        } catch (Exception e) {
            invoiceGST.setText("NA");
        }
        //extra Amount
        try {
            if (mgPlan.getExtraAmount() != null) {
                extraAmount.setText("₹ " + String.format("%.2f", mgPlan.getExtraAmount()));
            } else {
                extraAmount.setText("NA");
            }

        } catch (Exception e) {
            extraAmount.setText("NA");
        }


        //discount
        try {
            if (mgPlan.getDiscount() != null) {
                // The discount is spread the same way as the total. A discount of 600 over 3 days
                // and 2 riders shows "- ₹ 100.00"; a missing discount or any failure shows "- ₹
                // 0".
                Double finalAmount = (mgPlan.getDiscount() / (mgPlan.getNoOfDays() * mgPlan.getNoOfRider()));
                invoiceDiscountAmount.setText("- ₹ " + String.format("%.2f", finalAmount));
            } else {
                invoiceDiscountAmount.setText("- ₹ " + 0 + "");
            }

        } catch (Exception e) {
            invoiceDiscountAmount.setText("- ₹ " + 0 + "");

        }
    }

    /**
     * Draws the summary card, the order list, the status, the dues bar and the lapse highlight. It
     * does nothing while mgPlan is null, which protects calls made before the reply arrives.
     */
    private void setUpUI() {
        if (mgPlan != null) {


            // The adapter is notified only when orders exist. When the list is empty, the
            // RecyclerView is hidden and the "no data" text is shown.
            if (mRiderTaskList.size() > 0) {


                mOrdersAdpater.notifyDataSetChanged();
                ordersRV.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);

            } else {
                ordersRV.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);


            }
            //plan id
            try {
                // Prefixes the reference id with "#"; a null id shows "NA".
                if (mgPlan.getPlanRefId() != null && mgPlan.getPlanRefId() != null) {
                    planId.setText("#" + mgPlan.getPlanRefId() );
                } else {
                    planId.setText("NA");
                }

            } catch (Exception e) {
                planId.setText("NA");
            }
            //total order plan
            try {
                // For example, 30 orders gives " (30 Orders Plan)".
                plantotalOrder.setText(" (" + mgPlan.getNoOfOrder() + " Orders Plan)");

            } catch (Exception e) {
                plantotalOrder.setText("NA");

            }
            //cancelled label
            try {
                // The cancelled label shows only for a plan status equal to "PLAN CANCELLED",
                // compared without regard to case.
                if (mgPlan.getPlanStatus() != null && !mgPlan.getPlanStatus().isEmpty() && mgPlan.getPlanStatus().equalsIgnoreCase("PLAN CANCELLED")) {
                    cancelledText.setVisibility(View.VISIBLE);
                } else {
                    cancelledText.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                cancelledText.setVisibility(View.GONE);

            }
            //date and time
            try {
                java.util.Calendar calendar = java.util.Calendar.getInstance();

                // Unlike the invoice dates, the reporting date is read here as year-month-day:
                // parts[0] is the year and parts[2] the day. It is joined with the "HH:mm"
                // reporting time and printed as time first, then date.
                String dateParts[] = mgPlan.getReportingDate().split("-");
                String timeParts[] = mgPlan.getReportingTime().split(":");

                calendar.set(Integer.parseInt(dateParts[0]),
                        Integer.parseInt(dateParts[1]) - 1,
                        Integer.parseInt(dateParts[2]),
                        Integer.parseInt(timeParts[0]),
                        Integer.parseInt(timeParts[1]));
                Date date = calendar.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh.mm aa dd MMM, yy");
                planDateAndTime.setText(simpleDateFormat.format(date).replace("am", "AM").replace("pm", "PM"));
            } catch (Exception e) {
                planDateAndTime.setText("NA");
            }
            //address
            try {
                planAddress.setText((mgPlan.getAddress()));

            } catch (Exception e) {
                planAddress.setText("NA");

            }
            //purchasedPlanDistance (whole km only)
            try {
                // The distance is cut to whole kilometres before formatting, so 12.7 is shown as
                // "12.00".
                purchasedPlanDistance.setText(String.format("%.2f", Double.valueOf(mgPlan.getNoOfKm().intValue())));

            } catch (Exception e) {
                purchasedPlanDistance.setText("NA");

            }
            //purchasedPlanTime
            try {
                purchasedPlanTime.setText((String.valueOf(mgPlan.getNoOfHour())));

            } catch (Exception e) {
                purchasedPlanTime.setText("NA");

            }
            //purchasedPlanOrder
            try {
                purchasedPlanOrder.setText((String.valueOf(mgPlan.getNoOfOrder())));

            } catch (Exception e) {
                purchasedPlanOrder.setText("NA");

            }

            //planUsedDistance
            try {
                // Used distance keeps its fraction and is rounded to two decimals, unlike the
                // purchased distance above.
                planUsedDistance.setText(String.format("%.2f", (mgPlan.getUsedKm())));

            } catch (Exception e) {
                planUsedDistance.setText("NA");

            }
            //planUsedTime
            try {
                planUsedTime.setText((String.valueOf(mgPlan.getUsedHour())));

            } catch (Exception e) {
                planUsedTime.setText("NA");

            }

            //planUsedOrder
            try {
                planUsedOrder.setText((String.valueOf(mgPlan.getUsedOrder())));

            } catch (Exception e) {
                planUsedOrder.setText("NA");

            }

            //planCharges
            try {
                // The price is joined as received, without the two-decimal formatting used on the
                // invoice card.
                planCharges.setText(("₹ " + mgPlan.getPrice()));

            } catch (Exception e) {
                planCharges.setText("NA");

            }

            //extraCharges
            try {
                extraCharges.setText(("₹ " + String.format("%.2f", mgPlan.getExtraAmount())));

            } catch (Exception e) {
                extraCharges.setText("NA");

            }
            //info icon for extra charges
            try {
                // Unboxing a null extra amount throws, and the catch then hides the icon. So the
                // icon shows only for a positive amount.
                if (mgPlan.getExtraAmount() > 0) {
                    infoimage.setVisibility(View.VISIBLE);

                } else {
                    infoimage.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                infoimage.setVisibility(View.GONE);

            }

            // The caller tag decides the status label and colour. Only the used view can share an
            // invoice.
            if (from.equalsIgnoreCase("activePlanAdapter")) {
                planStatus.setText("Active");
                planStatus.setTextColor(requireActivity().getResources().getColor(R.color.colorPrimary));
                shareinvoice.setVisibility(View.GONE);

            } else if (from.equalsIgnoreCase("usedPlanAdapter")) {
                planStatus.setText("Used");
                planStatus.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                shareinvoice.setVisibility(View.VISIBLE);
            }


            // The dues bar appears only for the used view: with status 5, for any extra amount
            // (0.00 when it is null), or with status 2 when the extra amount is positive. For
            // example, status 2 with 75.5 extra shows "Clear Dues : ₹ 75.50". Every other status
            // hides the bar.
            if (mgPlan.getStatus() != null && mgPlan.getStatus().intValue() == 5) {
                if (from.equalsIgnoreCase("activePlanAdapter")) {
                    bottomRedRL.setVisibility(View.GONE);


                } else if (from.equalsIgnoreCase("usedPlanAdapter")) {
                    clearDuesTV.setText("Clear Dues : ₹ " + String.format("%.2f", mgPlan.getExtraAmount() != null ? mgPlan.getExtraAmount().doubleValue() : 0.0));

                    bottomRedRL.setVisibility(View.VISIBLE);


                }

            } else if (mgPlan.getStatus() != null && mgPlan.getStatus().intValue() == 2 &&
                    mgPlan.getExtraAmount() != null && mgPlan.getExtraAmount() > 0) {
                if (from.equalsIgnoreCase("activePlanAdapter")) {
                    bottomRedRL.setVisibility(View.GONE);


                } else if (from.equalsIgnoreCase("usedPlanAdapter")) {
                    clearDuesTV.setText("Clear Dues : ₹ " + String.format("%.2f", mgPlan.getExtraAmount().doubleValue()));
                    bottomRedRL.setVisibility(View.VISIBLE);


                }

            } else {
                bottomRedRL.setVisibility(View.GONE);

            }
            //highlight what the plan lapsed by


            if (mgPlan.getPlanLapsedBy() != null) {
                if (from.equalsIgnoreCase("activePlanAdapter")) {

                    setUsedDistanceTimeAndOrderUI();


                } else if (from.equalsIgnoreCase("usedPlanAdapter")) {

                    setUsedDistanceTimeAndOrderUI();

                }

            } else {
                // With no lapse cause, all three usage rows get gray text and primary-tinted
                // icons, and the reason text is hidden.
                planUsedOrderTV.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
                planUsedOrder.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
                planUsedOrderImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN);

                planUsedTimeTV.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
                planUsedTime.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
                planUsedTimeImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN);


                planUsedDistanceTV.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
                planUsedDistance.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
                planUsedDistanceImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN);
                usedPlanLapsedReason.setVisibility(View.GONE);

            }
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the support number filled in and does not place the call.
     * Failures, such as no app handling the intent, are ignored.
     */
    @OnClick(R.id.needhelp)
    public void onNeedHelpButtonClicked() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + Constants.SUPPORT_NUMBER));
            requireActivity().startActivity(callIntent);
        } catch (Exception ex) {
        }
    }

    /**
     * Sharing proceeds only when both permission checks return true. It captures invoiceLayout as
     * an image, using the title and description built from the plan reference id.
     */
    @OnClick(R.id.shareinvoice)
    public void onShareInvoiceButtonClicked() {
        try {
            if (NortavanImage.getInstance().verifyCameraStoragePermissions(requireActivity())
                    && (NortavanImage.getInstance().verifyStoragePermissions(requireActivity()))) {
                Utils.shareScreenShotUpdatedToOtherApp(requireActivity(), getInvoiceTitle(), getInvoiceDescription(), invoiceLayout);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    /**
     * Reads mgPlan without a null check, so it relies on the share button being reachable only
     * after a plan has loaded. The catch in the caller logs any failure.
     */
    private String getInvoiceDescription() {
        return ("Invoice #" + mgPlan.getPlanRefId());
    }

    /**
     * Builds the same "Invoice #" text as the description.
     */
    private String getInvoiceTitle() {
        return ("Invoice #" + mgPlan.getPlanRefId());
    }

    /**
     * A positive extra amount opens the breakdown dialog. A missing, zero or negative amount, or
     * no loaded plan, opens the general charges info dialog.
     */
    @OnClick(R.id.extraCharges)
    void onExtraChargesClicked() {
        if (mgPlan != null && mgPlan.getExtraAmount() != null && mgPlan.getExtraAmount() > 0) {
            openExtraChargesDialog();
        } else {
            openInfoClickedDialog();
        }

    }

    /**
     * Shows the static charges info layout. The title feature is requested before setContentView,
     * as Android requires, and the window is sized only after show, once it exists.
     */
    private void openInfoClickedDialog() {
        try {
            Dialog dialog = new Dialog(requireActivity());
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_plan_charges_info_layout);


            dialog.setCanceledOnTouchOutside(true);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


            dialog.show();
            Display display = requireActivity().getWindowManager().getDefaultDisplay();

            // The width is the screen width less 40 pixels, and the height wraps the content. The
            // transparent background lets the layout's own drawable form the visible edges.
            int width = display.getWidth() - 40;
            int height = display.getHeight();

            Window windows = dialog.getWindow();
            windows.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            windows.setBackgroundDrawableResource(android.R.color.transparent);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the payment sheet only when a plan with an id is loaded; the plan's extra amount is
     * passed as the due amount.
     */
    @OnClick(R.id.bottomRedRL)
    void onBottomRedRL() {
        if (mgPlan != null && mgPlan.getId() != null) {
            openBottomSheetForPayment(mgPlan.getId(), mgPlan.getExtraAmount());
        }
    }

    /**
     * To open bottom sheet for payment
     *
     * @param mgPlanId        : plan id
     * @param totalDueAmounts : total due amount of plan
     */
    private void openBottomSheetForPayment(Long mgPlanId, Double totalDueAmounts) {
        // The first open creates the sheet, sets it cancelable, attaches both listeners and shows
        // it. Later opens reuse the existing sheet only when it is not already added, which stops
        // a second tap from showing it twice. Nothing happens while no payment mode is known.
        if (paymentBottomSheetClearDue == null && curentPaymentMode != null) {
            paymentBottomSheetClearDue = new PaymentBottomSheetClearDue();
            paymentBottomSheetClearDue.setCancelable(true);
            paymentBottomSheetClearDue.setOnDismissPaymentBottomSheet(this);
            paymentBottomSheetClearDue.setPaymentModeListener(this);
            Bundle bundle = setBundle(mgPlanId, totalDueAmounts, curentPaymentMode);

            paymentBottomSheetClearDue.setArguments(bundle);
            paymentBottomSheetClearDue.show(requireActivity().getSupportFragmentManager(), "frag_PAYMENTBOTTOMSHEETCLEARDUE");
        } else if (paymentBottomSheetClearDue != null && !paymentBottomSheetClearDue.isAdded()) {
            if (curentPaymentMode != null) {
                Bundle bundle = setBundle(mgPlanId, totalDueAmounts, curentPaymentMode);
                paymentBottomSheetClearDue.setArguments(bundle);
                paymentBottomSheetClearDue.show(requireActivity().getSupportFragmentManager(), "frag_PAYMENTBOTTOMSHEETCLEARDUE");
            }
        }
    }


    /**
     * Packs the arguments handed to the sheet under "mgplanid", "amount", "zyppCoinBalance" and
     * "PaymentMode". The boxed id and amount are unboxed by putLong and putDouble.
     */
    private Bundle setBundle(Long mgPlanId, Double totalDueAmounts, PaymentMode paymentmode) {
        Bundle bundle = new Bundle();
        bundle.putLong("mgplanid", mgPlanId);
        bundle.putDouble("amount", totalDueAmounts);
        bundle.putDouble("zyppCoinBalance", zyppCoinBalance);
        bundle.putParcelable("PaymentMode", paymentmode);
        return bundle;
    }

    /**
     * Shows which limit caused the extra charge: lapse code 1 means orders, 2 time and 3 distance.
     * The icon is tinted red and the used amount is printed next to it. A null lapse code throws
     * before show, and the catch only prints the stack trace.
     */
    private void openExtraChargesDialog() {
        try {
            Dialog dialog = new Dialog(requireActivity());
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_extra_charges_layout);


            dialog.setCanceledOnTouchOutside(true);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
            MyTextViewLight tv1 = dialog.findViewById(R.id.tv1);
            MyTextViewLight tv2 = dialog.findViewById(R.id.tv2);
            MyTextViewLight displayPrice = dialog.findViewById(R.id.displayPrice);
            MyTextViewLight totalPrice = dialog.findViewById(R.id.totalPrice);
            if (mgPlan != null) {
                if (mgPlan.getPlanLapsedBy().intValue() == 1) {
                    imageView.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_mg_order));
                    imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.red_color),
                            PorterDuff.Mode.SRC_IN);
                    tv1.setText("Order");
                    tv2.setText(String.valueOf(mgPlan.getUsedOrder()));
                }
                if (mgPlan.getPlanLapsedBy().intValue() == 2) {
                    imageView.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_mg_time));
                    imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.red_color),
                            PorterDuff.Mode.SRC_IN);
                    tv1.setText("Time");
                    tv2.setText(String.valueOf(mgPlan.getUsedHour()));


                }
                if (mgPlan.getPlanLapsedBy().intValue() == 3) {
                    imageView.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.location_marker_green));
                    imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.red_color),
                            PorterDuff.Mode.SRC_IN);
                    tv1.setText("Distance");
                    tv2.setText(String.format("%.2f",(mgPlan.getUsedKm())) + " Km");

                }

                // Both price labels show the same extra amount with two decimals, so the breakdown
                // shows one charge line equal to the total.
                displayPrice.setText("₹ " + String.format("%.2f", mgPlan.getExtraAmount()));
                totalPrice.setText("₹ " + String.format("%.2f", mgPlan.getExtraAmount()));

            }
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


            dialog.show();
            Display display = requireActivity().getWindowManager().getDefaultDisplay();

            int width = display.getWidth() - 40;
            int height = display.getHeight();

            Window windows = dialog.getWindow();
            windows.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            windows.setBackgroundDrawableResource(android.R.color.transparent);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Colours the row matching the lapse code red and shows the lapse status text. Only the
     * matching row is recoloured; the other rows keep their current colours. Any code other than
     * 1, 2 or 3 falls into the last block, which resets all rows to gray and hides the reason. The
     * caller checks the code for null first.
     */
    private void setUsedDistanceTimeAndOrderUI() {
        if (mgPlan.getPlanLapsedBy().intValue() == 1) {
            planUsedOrderTV.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
            planUsedOrder.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
            planUsedOrderImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.red_color),
                    PorterDuff.Mode.SRC_IN);
            usedPlanLapsedReason.setVisibility(View.VISIBLE);
            usedPlanLapsedReason.setText(mgPlan.getPlanLapsedStatus());

        }
        if (mgPlan.getPlanLapsedBy().intValue() == 2) {
            planUsedTimeTV.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
            planUsedTime.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
            planUsedTimeImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.red_color),
                    PorterDuff.Mode.SRC_IN);


            usedPlanLapsedReason.setVisibility(View.VISIBLE);
            usedPlanLapsedReason.setText(mgPlan.getPlanLapsedStatus());

        }
        if (mgPlan.getPlanLapsedBy().intValue() == 3) {

            planUsedDistanceTV.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
            planUsedDistance.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
            planUsedDistanceImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.red_color),
                    PorterDuff.Mode.SRC_IN);
            usedPlanLapsedReason.setVisibility(View.VISIBLE);
            usedPlanLapsedReason.setText(mgPlan.getPlanLapsedStatus());

        } if (mgPlan.getPlanLapsedBy().intValue() != 3 && mgPlan.getPlanLapsedBy().intValue() != 2
                && mgPlan.getPlanLapsedBy().intValue() != 1) {
            planUsedOrderTV.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
            planUsedOrder.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
            planUsedOrderImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN);

            planUsedTimeTV.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
            planUsedTime.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
            planUsedTimeImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN);


            planUsedDistanceTV.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
            planUsedDistance.setTextColor(requireActivity().getResources().getColor(R.color.gray_light));
            planUsedDistanceImage.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN);
            usedPlanLapsedReason.setVisibility(View.GONE);

        }
    }

    /**
     * Invoked when PaymentBottomSheetClearDue is dismissed
     *
     * @param mgPlan     : updated mgPlan object
     * @param totalDues: total due amount of updated mgPlan
     */
    @Override
    public void OnDismiss(MGPlan mgPlan, String totalDues) {
        // The plan returned by the sheet replaces the loaded one. The sheet is closed and its
        // reference cleared, then only the summary is redrawn, so the invoice card keeps the
        // values from the last details reply.
        this.mgPlan = mgPlan;
        dismissBottomSheet();
        setUpUI();

    }

    /**
     * The message-only dismissal is accepted but changes nothing on this screen.
     */
    @Override
    public void OnDismiss(String message) {


    }

    /**
     * dismiss is called only while the sheet is visible, but the reference is always cleared, so
     * the next payment tap builds a new sheet.
     */
    private void dismissBottomSheet() {
        if (paymentBottomSheetClearDue != null && paymentBottomSheetClearDue.isVisible()) {
            paymentBottomSheetClearDue.dismiss();
        }
        paymentBottomSheetClearDue = null;
    }

    @Override
    public void OnPaymentChange(PaymentMode paymentMode) {
        // Stores the mode chosen in the sheet so the next opening of the payment sheet carries it
        // in its arguments.
        curentPaymentMode = paymentMode;

    }
    /**
     * Public entry for the host to reload. It repeats the request and observation in
     * getPlanDetails, so it needs the view to exist and a purchase id to be set.
     */
    public void refreshUsedPlanDetailFragment() {
        getPlanDetails();
    }
}
