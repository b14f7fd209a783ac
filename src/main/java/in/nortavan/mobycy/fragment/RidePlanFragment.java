/*
 * Shows the ride plans on offer for one vehicle, passed in as a serialized VehiclePricing
 * argument. Long-ride and pass packages are merged into one horizontal list and subscription
 * packages fill a second one. Tapping a plan that has an HTML description opens a popup where the
 * user can apply or remove a coupon, start a ride or buy the plan. A purchase sends a request
 * whose reply comes back through onVolleyResultListener and is routed by its response code. The
 * host activity must be a RidePlanActivity, which receives coupon, scan, UPI and balance requests.
 */
package in.nortavan.mobycy.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.nortavan.R;
import in.nortavan.mobycy.activity.RidePlansModule.RidePlanActivity;
import in.nortavan.mobycy.adapter.LongRidePlanAdapter;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.SetUpResponse;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.dto.VehiclePricing;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.Locale;

public class RidePlanFragment extends Fragment implements LongRidePlanAdapter.OnClickListener, VolleyResultCallBack {


    public static final String BUNDLE_KEY_VEHICLE_PRICING = "BUNDLE_KEY_VEHICLE_PRICING";

    @BindView(R.id.recyclerViewLongRide)
    RecyclerView longRideRecyclerView;

    @BindView(R.id.recyclerViewSubscription)
    RecyclerView subscriptionRecyclerView;

    @BindView(R.id.textViewScooterType)
    TextView scooterTextView;

    @BindView(R.id.imageViewScooter)
    ImageView scooterImageView;

    @BindView(R.id.textViewSpeed)
    TextView speedTextView;

    @BindView(R.id.textViewDistance)
    TextView distanceTextView;

    @BindView(R.id.longRideHeader)
    TextView longRideHeader;

    @BindView(R.id.subscriptionHeader)
    TextView subscriptionHeader;

    @BindView(R.id.textViewSecurityDeposit)
    TextView securityDepositTextView;

    /**
     * Popup of the most recently tapped plan; updatePlanDescription only touches it while it is
     * showing.
     */
    private Dialog dialog;

    private VehiclePricing vehiclePricing;
    private SetUpResponse setUpResponse;
    /**
     * Coupon for the currently open popup; reset to null each time a popup opens or closes, and
     * sent as couponId on purchase.
     */
    private Coupon appliedCoupon;
    /**
     * Long-ride and pass packages together, filled once in onCreate and handed as-is to the
     * long-ride adapter.
     */
    private ArrayList<SubscriptionPackage> longRidePackageList =new ArrayList<>();
    /**
     * Package whose purchase request is in flight; the response handler uses it to mark the plan
     * active or to ask for a balance top-up.
     */
    private SubscriptionPackage planToBePurchased=null;
    private RidePlanActivity ridePlanActivity;

    private LongRidePlanAdapter longRidePlanAdapter;
    private LongRidePlanAdapter subscriptionRidePlanAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            this.ridePlanActivity = (RidePlanActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().toString() + "must implement RidePlanActivity");
        }
    }

    @Override
    public void onDetach() {
        // Drops the activity reference so popup buttons and late network replies that check for
        // null do nothing once the fragment has left its host.
        this.ridePlanActivity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from getInstance; without them vehiclePricing stays null, which updateUI
        // and setupSubscriptionRecyclerView do not guard against.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_VEHICLE_PRICING)) {
            vehiclePricing = (VehiclePricing) bundle.getSerializable(BUNDLE_KEY_VEHICLE_PRICING);
        }

        // Long-ride packages are tagged with id type 2 and pass packages with 3 before both land
        // in longRidePackageList; the id type later becomes part of the purchase URL.
        if (vehiclePricing != null && vehiclePricing.getPlanResponse() != null) {
            this.addPackageType(vehiclePricing.getPlanResponse().getLongridePackageResponse(), 2);
            this.addPackageType(vehiclePricing.getPlanResponse().getPassPackgeResponse(), 3);
        }

        if(getContext()!=null) {
            // The setup response cached in shared preferences under "BANNER_MAP" supplies the
            // security deposit amount shown in updateUI.
            this.setUpResponse = (SetUpResponse) NortavanUtils.getInstance().getObjectFromSharedPreference(getContext().getApplicationContext(),"BANNER_MAP",SetUpResponse.class);

        }

        // Both lists use the same adapter class with this fragment as the click listener, so a tap
        // in either list reaches onPlanClick.
        this.longRidePlanAdapter = new LongRidePlanAdapter(getContext().getApplicationContext(), this);
        this.subscriptionRidePlanAdapter = new LongRidePlanAdapter(getContext().getApplicationContext(), this);
    }

    /**
     * Writes the given id type onto every package, then appends them to the long-ride list only
     * for types 2 and 3. The list must not be null, since the loop dereferences it; an empty list
     * changes nothing.
     */
    private void addPackageType(ArrayList<SubscriptionPackage> packageResponseList, int packageIdType) {
        for (SubscriptionPackage packageResponse : packageResponseList) {
            packageResponse.setIdType(packageIdType);
        }

        if (packageIdType == 2 || packageIdType == 3) {
            this.longRidePackageList.addAll(packageResponseList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ride_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        this.setupLongRideRecyclerView();
        this.setupSubscriptionRecyclerView();

        this.updateUI();
    }

    /**
     * Must run after ButterKnife.bind, since it writes into the bound views.
     */
    private void updateUI() {

        if(setUpResponse!=null) {

            // The deposit is rounded to a whole number with Math.round, so 499.6 is shown as the
            // rupee symbol followed by 500.
            securityDepositTextView.setText(String.format(Locale.US, "Security Deposit - %s%d", getResources().getString(R.string.symbol_rupee), Math.round(setUpResponse.getSecurityDepositAmount())));
        }

        // Each section's header and list are hidden together when it has nothing to show, so an
        // empty section leaves no bare title.
        if (this.longRidePackageList == null || this.longRidePackageList.isEmpty()) {
            this.longRideRecyclerView.setVisibility(View.GONE);
            longRideHeader.setVisibility(View.GONE);
        }

        if (vehiclePricing.getPlanResponse().getSubscriptionPackageResponses() == null || vehiclePricing.getPlanResponse().getSubscriptionPackageResponses().isEmpty()) {
            this.subscriptionRecyclerView.setVisibility(View.GONE);
            subscriptionHeader.setVisibility(View.GONE);
        }

        this.scooterTextView.setText(String.valueOf(vehiclePricing.getFleetName()));

        // The image path from the pricing is appended to Constants.FILE_URL; the placeholder stays
        // if loading fails or the path is empty.
        Glide.with(getContext().getApplicationContext())
                .load(Constants.FILE_URL + vehiclePricing.getFleetImg())
                .placeholder(R.drawable.ic_insert_photo_24dp)
                .into(this.scooterImageView);

        this.distanceTextView.setText(vehiclePricing.getFleetDistance());
        this.speedTextView.setText(vehiclePricing.getFleetSpeed());
    }

    /**
     * The adapter receives the merged list itself, so setActive on one of its packages shows up
     * after notifyDataSetChanged without resetting the list.
     */
    private void setupLongRideRecyclerView() {
        this.longRidePlanAdapter.setList(this.longRidePackageList);

        this.longRideRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        this.longRideRecyclerView.setAdapter(this.longRidePlanAdapter);
    }

    private void setupSubscriptionRecyclerView() {
        this.subscriptionRidePlanAdapter.setList(this.vehiclePricing.getPlanResponse().getSubscriptionPackageResponses());

        this.subscriptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        this.subscriptionRecyclerView.setAdapter(this.subscriptionRidePlanAdapter);
    }

    /**
     * Puts the pricing into the fragment arguments rather than a field, so the platform restores
     * it when it recreates the fragment.
     */
    public static RidePlanFragment getInstance(VehiclePricing vehiclePricing) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_VEHICLE_PRICING, vehiclePricing);

        RidePlanFragment ridePlanFragment = new RidePlanFragment();
        ridePlanFragment.setArguments(bundle);

        return ridePlanFragment;
    }

    @Override
    public void onPlanClick(int position, SubscriptionPackage subscriptionPackage) {

        // Plans with a null or whitespace-only description open nothing, so taps on them are
        // ignored.
        if ((subscriptionPackage.getDescriptionHtml() == null || subscriptionPackage.getDescriptionHtml().trim().isEmpty())) {
            return;
        }

        showPlanDescription(subscriptionPackage);
    }

    /**
     * Stores the coupon even when no popup is showing, then refreshes the coupon row only if the
     * popup is visible. A null coupon restores the "Apply Coupon" state: description hidden, apply
     * icon shown, remove link hidden.
     */
    public void updatePlanDescription(Coupon coupon){

        // After the fragment has left its activity, neither the coupon nor the popup is touched.
        if (getActivity() == null) {
            return;
        }

        appliedCoupon = coupon;

        if (dialog == null || !dialog.isShowing()){
            return;
        }
        TextView couponTV = dialog.findViewById(in.nortavan.R.id.couponTV);
        TextView couponDesTV = dialog.findViewById(R.id.couponDesTV);
        ConstraintLayout couponLayout = dialog.findViewById(in.nortavan.R.id.coupon_ll);
        TextView removeCouponTV = dialog.findViewById(in.nortavan.R.id.textViewRemoveCoupon);
        ImageView imageViewApplyCoupon = dialog.findViewById(in.nortavan.R.id.imageViewApplyCoupon);
        couponTV.setText(appliedCoupon==null? "Apply Coupon" :String.format("%s Coupon Applied.",appliedCoupon.getCouponCode()));
        couponDesTV.setText(appliedCoupon==null? "" :appliedCoupon.getDisplayMessage());

        couponDesTV.setVisibility(appliedCoupon==null? View.GONE : View.VISIBLE);
        imageViewApplyCoupon.setVisibility(appliedCoupon==null? View.VISIBLE : View.GONE);
        removeCouponTV.setVisibility(appliedCoupon==null? View.GONE : View.VISIBLE);

    }

    /**
     * Builds a new popup for each tap; the previous dialog object in the field is simply replaced.
     */
    private void showPlanDescription(SubscriptionPackage subscriptionPackage) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Each popup starts with no coupon, so the coupon row below always opens in its "Apply
        // Coupon" state.
        appliedCoupon= null;

        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.plan_detail_popup);
        dialog.setCanceledOnTouchOutside(false);
        TextView couponTV = dialog.findViewById(in.nortavan.R.id.couponTV);
        TextView couponDesTV = dialog.findViewById(R.id.couponDesTV);
        ConstraintLayout couponLayout = dialog.findViewById(in.nortavan.R.id.coupon_ll);
        TextView removeCouponTV = dialog.findViewById(in.nortavan.R.id.textViewRemoveCoupon);
        ImageView imageViewApplyCoupon = dialog.findViewById(in.nortavan.R.id.imageViewApplyCoupon);

        ImageView closeImageView = dialog.findViewById(R.id.close);
        Button rideNowButton = dialog.findViewById(R.id.buttonRideNow);
        Button purchaseButton = dialog.findViewById(R.id.buttonPurchase);

        TextView planDetailTextView = dialog.findViewById(R.id.textViewPlanDetail);
        couponTV.setText(appliedCoupon==null? "Apply Coupon" :String.format("%s Coupon Applied.",appliedCoupon.getCouponCode()));
        couponDesTV.setText(appliedCoupon==null? "" :appliedCoupon.getDisplayMessage());
        couponDesTV.setVisibility(appliedCoupon==null? View.GONE : View.VISIBLE);
        imageViewApplyCoupon.setVisibility(appliedCoupon==null? View.VISIBLE : View.GONE);
        removeCouponTV.setVisibility(appliedCoupon==null? View.GONE : View.VISIBLE);
        // A plan that is already active shows neither the purchase button nor the coupon row,
        // leaving only ride-now and close.
        purchaseButton.setVisibility(subscriptionPackage.isActive() ? View.GONE : View.VISIBLE);
        couponLayout.setVisibility(subscriptionPackage.isActive() ? View.GONE : View.VISIBLE);
        // FROM_HTML_MODE_COMPACT needs API level 24 (N); older devices fall back to the
        // single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            planDetailTextView.setText(Html.fromHtml(subscriptionPackage.getDescriptionHtml(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            planDetailTextView.setText(Html.fromHtml(subscriptionPackage.getDescriptionHtml()));
        }

        // Coupon selection is left to the activity; the chosen coupon comes back through
        // updatePlanDescription while this popup is still open.
        couponLayout.setOnClickListener(v->{
            if(ridePlanActivity!=null){
                ridePlanActivity.applyCoupon(subscriptionPackage);
            }
        });

        // Clears the coupon locally only; the next purchase then sends couponId -1.
        removeCouponTV.setOnClickListener(v->{
            appliedCoupon= null;

            couponTV.setText("Apply Coupon");
            couponDesTV.setText("");

            couponDesTV.setVisibility(View.GONE);
            imageViewApplyCoupon.setVisibility(View.VISIBLE);
            removeCouponTV.setVisibility(View.GONE);
        });

        rideNowButton.setOnClickListener(v -> {
            dialog.dismiss();

            if (this.ridePlanActivity != null) {
                this.ridePlanActivity.scanFleet();
            }
        });

        // Remembers the package before sending the request, because the reply handler needs it to
        // mark the plan active or to top up the balance.
        purchaseButton.setOnClickListener(v -> {
            dialog.dismiss();

            Context context = getContext();
            if (context == null)
                return;

            this.planToBePurchased = subscriptionPackage;

            // The format string takes the package id type and then its id. For example, type 2 and
            // id 7 fill those two placeholders, and couponId=-1 or the coupon's id is appended as
            // a query parameter.
            Uri.Builder builder= Uri.parse(String.format(Constants.PURCHASE_SUBSCRIPTION_URL + Constants.PURCHASE_SUBSCRIPTION_URL_PARAM, subscriptionPackage.getIdType(), subscriptionPackage.getId())).buildUpon();
            builder.appendQueryParameter("couponId",this.appliedCoupon!=null?String.valueOf(this.appliedCoupon.getCouponId()):"-1");
            String url= builder.build().toString();

            NortavanAnalytic.getInstance(context).logEvent(getString(R.string.subscribe), Constants.BUTTON_ID, 12);

            // The progress indicator is started here; the response handlers shown do not close it.
            NortavanVolley.getInstance().showProgress(context);
            // The reply is matched in onVolleyResultListener by the PURCHASE_SUBSCRIPTION_URL
            // prefix, so this URL must keep that prefix.
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 1, url);
        });

        closeImageView.setOnClickListener(v -> {
            appliedCoupon = null;
            dialog.dismiss();
        });

        // Consume every key event so the dialog can only be closed via its buttons
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> true);

        // Makes the popup 100 pixels narrower than the display, so a 1080-pixel-wide screen gives
        // a 980-pixel dialog.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth() - 100;

        Window window = dialog.getWindow();

        window.setLayout(width,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {

        if (requestType.startsWith(Constants.PURCHASE_SUBSCRIPTION_URL)) {
            CommonResponse commonResponse = (CommonResponse) object;

            if (commonResponse.getCode() == 12009) {
                if (this.ridePlanActivity != null) {
                    this.ridePlanActivity.redirectToUpi(commonResponse);
                }
            } else if (commonResponse.getCode() == 20000) {

                if (this.planToBePurchased != null ) {
                    this.planToBePurchased.setActive(true);
                    // Both adapters are refreshed because the purchased package may sit in either
                    // list.
                    this.longRidePlanAdapter.notifyDataSetChanged();
                    this.subscriptionRidePlanAdapter.notifyDataSetChanged();
                    this.planToBePurchased = null;
                }
            } else if (commonResponse.getCode() == 20005) {

                // The pending plan is kept here, so a later 20000 reply for it can still mark it
                // active.
                if (this.ridePlanActivity != null && this.planToBePurchased != null) {
                    this.ridePlanActivity.addBalance(this.planToBePurchased);
                }
            }else{
                planToBePurchased=null;
                onVolleyErrorListener(commonResponse.getMessage());
                Utils.notifyRideDetail(getContext(),commonResponse.getCode(),true);
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }


}
