/*
 * Shows a rider's dedicated-rider plans on two tabs: active plans with a carousel of current
 * packages, and used plans with any outstanding dues. Each tab click asks the shared
 * activity-scoped DedicatedRiderPlanViewModel for data and observes its LiveData. The callback
 * parses JSON strings from the response map with Gson into lists that the RecyclerView adapters
 * already hold, then notifies them. A Handler reposts an AutoScrollRunnable to rotate the
 * carousel, and onPageSelected keeps the page index in step. Payments go through a reusable bottom
 * sheet whose dismiss callbacks write the new dues and plan rows back into the used list.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter.ActivePlanAdapter;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter.UsedPlanAdapter;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.adapter.ViewPagerAdapter;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnActivePlanClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissPaymentBottomSheet;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnPaymentModeChange;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnUsedPlanClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.WebViewActivity;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the listener for both plan adapters, the payment bottom sheet (dismiss and payment-mode
 * change) and the carousel ViewPager, so all of their callbacks arrive on this one instance. The
 * host must be a DedicatedRiderPlanActivity, because several methods cast requireActivity() to it.
 */
public class ActiveAndUsedPlanFragment extends Fragment implements OnUsedPlanClickListener, OnActivePlanClickListener,OnDismissPaymentBottomSheet,OnPaymentModeChange,ViewPager.OnPageChangeListener{
    @BindView(R.id.headingtxt)
    MyTextViewRegular headingtxt;

    @BindView(R.id.usedPlanRL)
    RelativeLayout usedPlanRL;
    @BindView(R.id.activePlanRL)
    RelativeLayout activePlanRL;
    @BindView(R.id.usedPlanView)
    View usedPlanView;
    @BindView(R.id.activePlanView)
    View activePlanView;
    @BindView(R.id.usedPlanLL)
    LinearLayout usedPlanLL;
    @BindView(R.id.activePlanLL)
    LinearLayout activePlanLL;
    @BindView(R.id.purchasePlanLL)
    LinearLayout purchasePlanLL;
    @BindView(R.id.hireMoreButtonLL)
    LinearLayout hireMoreButtonLL;
    @BindView(R.id.usedPlanRV)
    RecyclerView usedPlanRV;
    @BindView(R.id.activePlanRV)
    RecyclerView activePlanRV;
    @BindView(R.id.swipeToRefreshActivePlan)
    SwipeRefreshLayout swipeToRefreshActivePlan;
    @BindView(R.id.swipeToRefreshUsedPlan)
    SwipeRefreshLayout swipeToRefreshUsedPlan;
    @BindView(R.id.usedPlanNoData)
    MyTextViewLight usedPlanNoData;
    @BindView(R.id.activePlanNoData)
    MyTextViewLight activePlanNoData;
    @BindView(R.id.viewPagerTaskDetail)
    ViewPager taskDetailViewPager;
    @BindView(R.id.purchasedPlanTV)
    MyTextViewLight purchasedPlanTV;
    @BindView(R.id.moreInformationTV)
    MyTextViewMedium moreInformationTV;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.totalDuesTV)
    MyTextViewLight totalDuesTV;
    @BindView(R.id.totalDuesRL)
    RelativeLayout totalDuesRL;
    @BindView(R.id.payTotalDues)
    RelativeLayout payTotalDues;

    private UsedPlanAdapter mUsedPlanAdapter;
    private ActivePlanAdapter mActivePlanAdapter;
    DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;
    private Handler handler;
    /**
     * Interval between automatic carousel advances; used both when scrolling is first scheduled
     * and each time a page is selected.
     */
    private int delay = 4000;//milliseconds
    /**
     * Index of the carousel page currently shown. It is reset to 0 whenever auto-scroll is
     * stopped, so a rebuilt carousel starts from its first page.
     */
    private int page=0;
    /**
     * Set when a used-plan row opens its detail screen, so that onResume knows to reload the used
     * list when the user comes back.
     */
    private  boolean isUsedPlanDetailFragmentOpen = false;
    private PaymentBottomSheetClearDue paymentBottomSheetClearDue;

    /**
     * Passed as-is to the active-plan request; nothing in this class assigns it again.
     */
    private String selectedDateString  = "";

    private ViewPagerAdapter taskDetailAdapter;
    private AutoScrollRunnable autoScrollRunnable;

    /**
     * The adapters are built around these exact list instances, so later updates clear and refill
     * them in place and never replace them.
     */
    ArrayList<MGPlan> activePlans = new ArrayList<>();
    ArrayList<MGPlan> usedPlans = new ArrayList<>();
    /**
     * Current packages shown as carousel pages, filled from the "currentPlans" field of the
     * active-plan and cancel-plan responses.
     */
    ArrayList<MGPlan> mActivePackageList = new ArrayList<>();
    /**
     * Raw dues string from the used-plan response, or the amount reported back by the payment
     * sheet; parsed only when it is shown or paid.
     */
    private String totalUsedPlanDues = "";

    /**
     * Stays null until a used-plan response or the payment sheet supplies a mode; while it is null
     * the payment bottom sheet never opens.
     */
    private PaymentMode curentPaymentMode = null;
    /**
     * Starts at -1.0 until the used-plan response supplies a balance, and is forwarded to the
     * payment sheet and the detail screen.
     */
    private Double zyppCoinBalance = -1.0;
    /**
     * Non-empty only when the arguments carried "planHistory", which makes the view open on the
     * used-plan tab.
     */
    private String from = "";

    @OnClick(R.id.payTotalDues)
    void onTotalDuesPayClicked(){
        // Paying the full dues uses -2 as the plan id, with the parsed total as the amount,
        // instead of a single plan's id and extra amount.
        if (totalUsedPlanDues != null && !totalUsedPlanDues.isEmpty()){
            openBottomSheetForPayment(-2L,Double.parseDouble(totalUsedPlanDues));
        }

    }

    @OnClick(R.id.moreInformationTV)
    void openMoreInformationLink(){
        String url = "http://www.rideshare.example/static/app/mg/mgfaq.html";
        // The page URL is handed to WebViewActivity under the "url" extra.
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("url",url);
        intent.putExtras(bundle1);
        startActivity(intent);
    }

    /**
     * Hiring more is delegated to the host activity, which swaps in the rider-selection screen.
     */
    @OnClick(R.id.hireMoreButtonLL)
    void onHireMoreButtonClicked(){
        ((DedicatedRiderPlanActivity)requireActivity()).openSelectDedicatedRiderFragment();
    }

    /**
     * Switches to the active tab and reloads it. It also serves as the pull-to-refresh action for
     * that tab.
     */
    @OnClick(R.id.activePlanRL)
    void onActiveRLClick(){
        activePlanView.setVisibility(View.VISIBLE);
        usedPlanView.setVisibility(View.GONE);
        activePlanLL.setVisibility(View.VISIBLE);
        usedPlanLL.setVisibility(View.GONE);
        // Auto-scroll is halted and the page reset before the reload, because
        // updateActivePackagesList restarts it only when the response contains current plans.
        if (handler != null){
            page=0;
            handler.removeCallbacks(autoScrollRunnable);
        }
        // The ViewModel is null until onViewCreated, so a click that arrives earlier only switches
        // the visible tab.
        if (dedicatedRiderPlanViewModel != null){
            prepareActivePLanList();
        }
    }

    /**
     * Switches to the used tab and reloads it. It is also the used tab's refresh action and the
     * path taken after a payment finishes.
     */
    @OnClick(R.id.usedPlanRL)
    void onUsedRLClick(){
        activePlanView.setVisibility(View.GONE);
        usedPlanView.setVisibility(View.VISIBLE);
        activePlanLL.setVisibility(View.GONE);
        usedPlanLL.setVisibility(View.VISIBLE);
        if (dedicatedRiderPlanViewModel != null){
            prepareUsedPLanList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a "from" argument equal to "planHistory", ignoring case, is kept. Any other value
        // is cleared, so the view opens on the active tab.
        if (getArguments() != null && getArguments().getString("from") != null && getArguments().getString("from").equalsIgnoreCase("planHistory")){
            from = getArguments().getString("from");
        }else {
            from = "";
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((DedicatedRiderPlanActivity)requireActivity()).setBackHeader("Active/Used Plan",false);
        // Coming back from a used-plan detail screen while the used tab is showing refetches that
        // list, because the detail screen may have changed a plan or its dues. The flag is cleared
        // first so the reload happens once.
        if (isUsedPlanDetailFragmentOpen && usedPlanLL.getVisibility() == View.VISIBLE){
            isUsedPlanDetailFragmentOpen = false;
            onUsedRLClick();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activeandusedplanfrag, container, false);
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Binding has to come before anything below, because every @BindView field is null until
        // then.
        ButterKnife.bind(this,view);
        isUsedPlanDetailFragmentOpen = false;
        // Scoped to the activity, so this fragment shares the ViewModel, and its LiveData, with
        // the other screens of the activity.
        dedicatedRiderPlanViewModel  = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);
        setUpActivePlanRecyclerView();
        setUpUsedPLanRecyclerView();
        // The TabLayout acts as the dot indicator for the carousel pages.
        tabLayout.setupWithViewPager(taskDetailViewPager, true);
        taskDetailViewPager.addOnPageChangeListener(this);

        swipeToRefreshActivePlan.setOnRefreshListener(this::onActiveRLClick);
        swipeToRefreshUsedPlan.setOnRefreshListener(this::onUsedRLClick);

        // The two branches differ only in the tab they open; the header and link text are set up
        // either way.
        if (from != null && !from.isEmpty()){
            setHeaderTxt();
            setMoreInfoTV();
            onUsedRLClick();
        }else {
            setHeaderTxt();
            setMoreInfoTV();
            onActiveRLClick();
        }

    }

    private void hideRVAndShowNoMoreTVForActivePlan(){
        activePlanRV.setVisibility(View.GONE);
        activePlanNoData.setVisibility(View.VISIBLE);
    }

    private void showRVAndHideNoMoreTVForActivePlan(){
        activePlanRV.setVisibility(View.VISIBLE);
        activePlanNoData.setVisibility(View.GONE);

    }

    private void hideRVAndShowNoMoreTVForUsedPlan(){
        usedPlanRV.setVisibility(View.GONE);
        usedPlanNoData.setVisibility(View.VISIBLE);
    }

    private void showRVAndHideNoMoreTVForUsedPlan(){
        usedPlanRV.setVisibility(View.VISIBLE);
        usedPlanNoData.setVisibility(View.GONE);

    }
    /**
     * The adapter receives the usedPlans field itself, which is why prepareUsedPLanList refills
     * that list and then calls notifyDataSetChanged.
     */
    private void setUpUsedPLanRecyclerView() {
        mUsedPlanAdapter = new UsedPlanAdapter(usedPlans, requireActivity(),this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        usedPlanRV.setLayoutManager(mLayoutManager);
        usedPlanRV.setItemAnimator(new DefaultItemAnimator());
        usedPlanRV.setAdapter(mUsedPlanAdapter);
    }

    private void setUpActivePlanRecyclerView() {
        mActivePlanAdapter = new ActivePlanAdapter(activePlans, requireActivity(),this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        activePlanRV.setLayoutManager(mLayoutManager);
        activePlanRV.setItemAnimator(new DefaultItemAnimator());
        activePlanRV.setAdapter(mActivePlanAdapter);
    }

    /**
     * Starts the request and then replaces any earlier observer, so repeated tab clicks or
     * refreshes leave exactly one observer on this LiveData.
     */
    private void prepareActivePLanList() {
        dedicatedRiderPlanViewModel.getActivePlan(selectedDateString);
        dedicatedRiderPlanViewModel.getActivePlanLiveData().removeObservers(getViewLifecycleOwner());
        dedicatedRiderPlanViewModel.getActivePlanLiveData().observe(getViewLifecycleOwner(), commonResponse -> {
            swipeToRefreshActivePlan.setRefreshing(false);
            // The data map holds JSON strings. Only a 2000 code with both "activePlans" and
            // "currentPlans" present and non-empty counts as data; any other response shows the
            // empty message and stops the refresh spinner.
            if (commonResponse != null && commonResponse.getCode() == 2000
                    && commonResponse.getData() != null &&
                    !commonResponse.getData().isEmpty() && commonResponse.getData().get("activePlans") != null
                    && !commonResponse.getData().get("activePlans").isEmpty()
                    && commonResponse.getData().get("currentPlans") != null
                    && !commonResponse.getData().get("currentPlans").isEmpty()){
                if (activePlans.size() >0){
                    activePlans.clear();
                }
                // Gson turns the JSON array string into MGPlan objects. requireNonNull throws if
                // the string parses to null, for example the literal "null".
                activePlans.addAll(Objects.requireNonNull(new Gson().fromJson(commonResponse.getData().get("activePlans"),new TypeToken<ArrayList<MGPlan>>(){}.getType())));
                if (mActivePackageList.size() > 0){
                    mActivePackageList.clear();
                }
                mActivePackageList.addAll(Objects.requireNonNull(new Gson().fromJson(commonResponse.getData().get("currentPlans"),new TypeToken<ArrayList<MGPlan>>(){}.getType())));
                // A non-empty package list rebuilds the carousel and restarts auto-scroll.
                // Otherwise the purchase section is hidden and the old carousel stays detached.
                if (mActivePackageList != null && mActivePackageList.size() > 0){
                    updateActivePackagesList();
                    purchasedPlanTV.setVisibility(View.VISIBLE);
                    purchasePlanLL.setVisibility(View.VISIBLE);
                }else {
                    purchasePlanLL.setVisibility(View.GONE);
                }
                if (activePlans.size() > 0){
                    showRVAndHideNoMoreTVForActivePlan();
                    mActivePlanAdapter.notifyDataSetChanged();
                }else {
                    hideRVAndShowNoMoreTVForActivePlan();
                }
            }else {
                hideRVAndShowNoMoreTVForActivePlan();
            }

        });

    }

    /**
     * Throws away the previous pager adapter and its child fragments before building a new one.
     * Without this, pages from an earlier response would remain in the child FragmentManager.
     */
    private void updateActivePackagesList() {
        // prepare fot ViewPager
        if (taskDetailAdapter != null){
            taskDetailAdapter.clearAll(getChildFragmentManager());
            taskDetailViewPager.removeAllViews();
            taskDetailViewPager.setAdapter(null);
            taskDetailAdapter = null;

        }
        // Any pending advance is removed before a fresh Handler is created, so at most one
        // runnable from this fragment stays scheduled.
        if (handler != null){
            handler.removeCallbacks(autoScrollRunnable);
        }
        handler = new Handler();
        autoScrollRunnable = new AutoScrollRunnable();
        handler.postDelayed(autoScrollRunnable,delay);
        // This always holds at this point, because the block above nulls the adapter. It builds
        // one PageOne per current package, in list order.
        if (taskDetailAdapter == null){
            taskDetailAdapter = new ViewPagerAdapter(getChildFragmentManager(), 1);
            for (int i = 0; i < mActivePackageList.size(); i++) {
                PageOne fragment = new PageOne(i);
                Bundle bundle = new Bundle();
                // Each page reads its plan from the "BUNDLE_MGPLAN" argument, so MGPlan must
                // remain Serializable.
                bundle.putSerializable("BUNDLE_MGPLAN", mActivePackageList.get(i));
                fragment.setArguments(bundle);
                taskDetailAdapter.add(fragment);
            }
            taskDetailViewPager.setAdapter(taskDetailAdapter);
        }
    }

    /**
     * Requests the used plans and observes the result. The callback only changes the screen on a
     * 2000 response with a non-empty "usedPlans" string; any other response leaves the previous
     * list on screen and only stops the spinner.
     */
    private void prepareUsedPLanList() {
        dedicatedRiderPlanViewModel.getUsedPlan();
        dedicatedRiderPlanViewModel.getUsedPlanLiveData().observe(getViewLifecycleOwner(), commonResponse -> {
            swipeToRefreshUsedPlan.setRefreshing(false);
            if (commonResponse != null && commonResponse.getCode() == 2000
                    && commonResponse.getData() != null &&
                    !commonResponse.getData().isEmpty() && commonResponse.getData().get("usedPlans") != null
                    && !commonResponse.getData().get("usedPlans").isEmpty()){
                if (usedPlans.size() >0){
                    usedPlans.clear();
                }
                usedPlans.addAll(Objects.requireNonNull(new Gson().fromJson(commonResponse.getData().get("usedPlans"),new TypeToken<ArrayList<MGPlan>>(){}.getType())));

                // The same response also carries the payment mode, the coin balance and the total
                // dues. These must be stored before a row's pay action can open the bottom sheet.
                setCurrentPaymentMode(new Gson().fromJson(commonResponse.getData().get("paymentMode"),PaymentMode.class));
                // Double.valueOf parses the balance string, so a missing key or a non-numeric
                // value throws at this point.
                zyppCoinBalance = Double.valueOf(commonResponse.getData().get("zyppCoinBalance"));

                totalUsedPlanDues = commonResponse.getData().get("totalDues");

                setTotalDuesInUI(totalUsedPlanDues);

                // If no current packages have loaded yet, for example when the view opened
                // straight on this tab, the purchase section stays hidden.
                if (mActivePackageList.size() <= 0){
                    purchasePlanLL.setVisibility(View.GONE);
                }

                if (usedPlans.size() > 0){
                    showRVAndHideNoMoreTVForUsedPlan();
                    mUsedPlanAdapter.notifyDataSetChanged();
                }else {
                    hideRVAndShowNoMoreTVForUsedPlan();
                }
            }

        });

    }

    /**
     * Shows dues rounded to two places and reveals the pay row; for example "125.5" becomes "₹
     * 125.50". Only a null, empty or exactly "0" string hides the row and shows "₹ 0.00".
     */
    private void setTotalDuesInUI(String totalDues) {
        if (totalDues != null && !totalDues.isEmpty() && !totalDues.equalsIgnoreCase("0")){
            totalDuesTV.setText("₹ " + String.format("%.2f", Double.valueOf(totalDues)));
            totalDuesRL.setVisibility(View.VISIBLE);
        }else {
            totalDuesTV.setText("₹ 0.00");
            totalDuesRL.setVisibility(View.GONE);
        }
    }

    /**
     * Public so the payment sheet's mode change can update the mode used by the next sheet or
     * detail screen.
     */
    public void setCurrentPaymentMode(PaymentMode currentPaymentMode){
        curentPaymentMode = currentPaymentMode;
    }

    private void setMoreInfoTV() {
        // Underlines the whole string, from 0 to its length, so the text reads as a link.
        String string = requireActivity().getResources().getString(R.string.tapformoreinformation);
        SpannableString ss = new SpannableString(string);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ss.setSpan(underlineSpan, 0, ss.length(), 0);
        moreInformationTV.setText(ss);
    }

    private void setHeaderTxt() {
        String text = "Hire a dedicated rider.";
        Spannable spannable = new SpannableString(text);
        // Offsets 7 to 16, end exclusive, cover the word "dedicated" in the fixed heading, so
        // editing the text means recomputing them.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headingtxt.setText(spannable,TextView.BufferType.SPANNABLE);
    }

    /**
     * Adapter callback from a used-plan row. The action string picks either the plan detail screen
     * or the payment sheet for that plan's extra amount; any other string does nothing.
     */
    @Override
    public void onUsedPlanClick(MGPlan mgPlan,String whatDoWeDo) {
        if (whatDoWeDo.equalsIgnoreCase("openplandetails")){
            isUsedPlanDetailFragmentOpen = true;
            openUsedPlanDetailFragment(mgPlan,"usedPlanAdapter");
        }else if (whatDoWeDo.equalsIgnoreCase("openPaymentDetails")){
            if (mgPlan != null && mgPlan.getId() != null){
                openBottomSheetForPayment(mgPlan.getId(),mgPlan.getExtraAmount());
            }


        }

    }

    /**
     * Reuses a single sheet instance. It is created on first use, and later it is shown again with
     * new arguments only when it is not already added. Nothing opens while the payment mode is
     * unknown.
     */
    private void openBottomSheetForPayment(Long mgPlanId,Double extraAmount) {
        if (paymentBottomSheetClearDue == null && curentPaymentMode != null){
            paymentBottomSheetClearDue = new PaymentBottomSheetClearDue();
            paymentBottomSheetClearDue.setCancelable(true);
            paymentBottomSheetClearDue.setOnDismissPaymentBottomSheet(this);
            paymentBottomSheetClearDue.setPaymentModeListener(this);
            Bundle bundle = setBundle(mgPlanId,extraAmount,curentPaymentMode);
            paymentBottomSheetClearDue.setArguments(bundle);
            // The sheet is shown on the activity's FragmentManager, not the child one, so it
            // survives changes to this fragment's child pages.
            paymentBottomSheetClearDue.show(requireActivity().getSupportFragmentManager(),
                    "frag_PAYMENTBOTTOMSHEETCLEARDUE");
        }else if (paymentBottomSheetClearDue != null && !paymentBottomSheetClearDue.isAdded() && curentPaymentMode != null) {
            Bundle bundle = setBundle(mgPlanId,extraAmount,curentPaymentMode);
            paymentBottomSheetClearDue.setArguments(bundle);

            paymentBottomSheetClearDue.show(requireActivity().getSupportFragmentManager(),"frag_PAYMENTBOTTOMSHEETCLEARDUE");

        }
    }

    @NonNull
    private Bundle setBundle(Long mgPlanId,Double extraAmount,PaymentMode curentPaymentMode) {
        Bundle bundle = new Bundle();
        bundle.putLong("mgplanid",mgPlanId);
        bundle.putDouble("amount",extraAmount);
        bundle.putDouble("zyppCoinBalance",zyppCoinBalance);
        bundle.putParcelable("PaymentMode",curentPaymentMode);
        bundle.putString("from","clearOrTotalPayDue");
        return bundle;
    }

    /**
     * Opens one shared detail screen for both lists. The "from" tag says which adapter opened it,
     * and the plan id is passed as a string under "purchaseId".
     */
    private void openUsedPlanDetailFragment(MGPlan mgPlan,String from) {
        UsedPlanDetailFragment usedPlanDetailFragment = new UsedPlanDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("purchaseId", String.valueOf(mgPlan.getId()));
        bundle.putParcelable("PaymentMode",curentPaymentMode);
        bundle.putDouble("zyppCoinBalance",zyppCoinBalance);
        bundle.putString("from",from);
        usedPlanDetailFragment.setArguments(bundle);
        ((DedicatedRiderPlanActivity)requireActivity()).openFragment(usedPlanDetailFragment,
                "frag_UsedPlanDetailFragment");
    }

    /**
     * Adapter callback from an active-plan row. A null or empty action is ignored; otherwise the
     * action string, ignoring case, picks release, detail, order creation or call.
     */
    @Override
    public void OnActivePlanClickListener(MGPlan mgPlan,String whatDoWeDo,int position) {
        if (whatDoWeDo != null && !whatDoWeDo.isEmpty()) {

            if (whatDoWeDo.equalsIgnoreCase("Release Rider")) {

                MyDialog.showCommonButtonDailog(requireActivity(), new OnEventListener() {
                    @Override
                    public void onEventListener(int valueTrueOrNull) {
                        // The dialog reports confirmation as 2000. The release call runs only when
                        // the device also has a network connection.
                        if (valueTrueOrNull == 2000 && NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
                            hitApiToReleaseRider(mgPlan, position);
                        }
                    }

                    @Override
                    public void onEventListener(int valueTrueOrNull, Object object) {

                    }
                }, "Release Rider", "Are you sure you want to release the rider?", "Yes", "No");
            }else if (whatDoWeDo.equalsIgnoreCase("opendetail")){
                openUsedPlanDetailFragment(mgPlan,"activePlanAdapter");
            }else if (whatDoWeDo.equalsIgnoreCase("createOrder")) {
                // Before order creation, both location permissions are checked, and the pickup
                // picker opens only once they are granted.
                checkPermissionForLocation(mgPlan, position);
            }else if (whatDoWeDo.equalsIgnoreCase("callRider")) {
                // The call action only shows the driver's number in a toast; it does not dial.
                Toast.makeText(requireActivity(), "Call at " + mgPlan.getDriverMobile(), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Removes the plan at the given position after a successful cancel response. The position must
     * still match the plan in activePlans when the response arrives.
     */
    private void hitApiToCancelRider(MGPlan mgPlan,int position) {
        dedicatedRiderPlanViewModel.cancelRider(String.valueOf(mgPlan.getId()));
        dedicatedRiderPlanViewModel.getCancelRiderLiveData().observe(getViewLifecycleOwner(), commonResponse -> {
            if (commonResponse != null && commonResponse.getCode() == 2000) {
                activePlans.remove(position);
                mActivePlanAdapter.notifyDataSetChanged();
                if (activePlans.size() > 0){
                    showRVAndHideNoMoreTVForActivePlan();
                }else {
                    hideRVAndShowNoMoreTVForActivePlan();
                }
            }else {
                NortavanUtils.showSnackBar(requireActivity(),"Some Error Occured!");
            }
        });
    }

    private void hitApiToReleaseRider(MGPlan mgPlan,int position) {
        // The current LiveData value is kept because observe() replays it at once. Comparing by
        // reference below skips that replay, so only a fresh response removes a row or shows an
        // error.
        final Object previousResponse = dedicatedRiderPlanViewModel.getReleaseRiderLiveData().getValue();
        dedicatedRiderPlanViewModel.releaseRider(String.valueOf(mgPlan.getId()));
        // Clearing older observers first stops an earlier release's callback from removing a
        // second row at its old position.
        dedicatedRiderPlanViewModel.getReleaseRiderLiveData().removeObservers(getViewLifecycleOwner());
        dedicatedRiderPlanViewModel.getReleaseRiderLiveData().observe(getViewLifecycleOwner(), commonResponse -> {
            if (previousResponse != null && commonResponse == previousResponse) {
                return;
            }
            if (commonResponse != null && commonResponse.getCode() == 2000) {
                activePlans.remove(position);
                mActivePlanAdapter.notifyDataSetChanged();
                if (activePlans.size() > 0){
                    showRVAndHideNoMoreTVForActivePlan();
                }else {
                    hideRVAndShowNoMoreTVForActivePlan();
                }
            }else {
                NortavanUtils.showSnackBar(requireActivity(),"Some Error Occured!");
            }
        });
    }

    /**
     * Entry point for the host after returning from plan selection: it restores the header and
     * reloads the active tab.
     */
    public void fromSelectPlanFrag() {
        ((DedicatedRiderPlanActivity) requireActivity()).setBackHeader("Active/Used Plan",false);
        setHeaderTxt();
        setMoreInfoTV();
        onActiveRLClick();
    }

    /**
     * Entry point for the host to show plan history on the used tab.
     */
    public void fromPlanHistory() {
        ((DedicatedRiderPlanActivity) requireActivity()).setBackHeader("Active/Used Plan",false);
        setHeaderTxt();
        setMoreInfoTV();
        onUsedRLClick();
    }

    /**
     * Called after a whole payment finishes. It reloads the used list, which also refreshes the
     * dues, and then closes the sheet.
     */
    @Override
    public void OnDismiss(String whatDoWeDo) {
        onUsedRLClick();
        dismissBottomSheet();
    }

    /**
     * Called after a single plan's dues change. It stores the new total and replaces the matching
     * used plan by id, notifying only that row, so the list is not refetched.
     */
    @Override
    public void OnDismiss(MGPlan mgPlan,String extraAmount) {
        totalUsedPlanDues = extraAmount;
        setTotalDuesInUI(totalUsedPlanDues);
        for (int i = 0; i < usedPlans.size(); i++) {
            if (usedPlans.get(i).getId().equals(mgPlan.getId())){
                usedPlans.set(i,mgPlan);
                mUsedPlanAdapter.notifyItemChanged(i);
                break;
            }
        }
        dismissBottomSheet();
    }

    /**
     * The reference is cleared even when the sheet is not visible, so the next payment creates a
     * fresh sheet.
     */
    private void dismissBottomSheet() {
        if (paymentBottomSheetClearDue != null && paymentBottomSheetClearDue.isVisible()){
            paymentBottomSheetClearDue.dismiss();
        }
        paymentBottomSheetClearDue = null;
    }

    @Override
    public void OnPaymentChange(PaymentMode paymentMode) {
        setCurrentPaymentMode(paymentMode);
    }

    /**
     * Asks for coarse and fine location together. The picker opens only when every permission is
     * granted, and any permanent denial leads the user to the settings dialog.
     */
    private void checkPermissionForLocation(MGPlan mgPlan,int position) {
        Dexter.withActivity(requireActivity())
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    openPickUpLocationSelectFrag(mgPlan,position);
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating to Settings
                    showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues with the system prompt without showing any rationale first.
                token.continuePermissionRequest();
            }
        }).
                onSameThread()
                .check();
    }

    /**
     * Asks for the call permission and dials as soon as it is granted; a permanent denial shows
     * the settings dialog.
     */
    private void checkPermissionForCall(MGPlan mgPlan) {
        Dexter.withActivity(requireActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        callOnNumber(mgPlan);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void callOnNumber(MGPlan mgPlan) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL dials the number directly, without the dialer screen, which is why the call
        // permission is needed first.
        intent.setData(Uri.parse("tel:" + mgPlan.getDriverMobile()));
        requireActivity().startActivity(intent);

    }

    /**
     * Passes the row position along with the plan, so the picker can send both back through
     * onOrderCreated.
     */
    private void openPickUpLocationSelectFrag(MGPlan mgPlan,int position) {
        PickUpLocationSelectFragMGPlan pickUpLocationSelectFrag = new PickUpLocationSelectFragMGPlan();
        Bundle bundle = new Bundle();
        bundle.putInt("AdapterPosition",position);
        bundle.putSerializable("mgplan",mgPlan);
        pickUpLocationSelectFrag.setArguments(bundle);
        ((DedicatedRiderPlanActivity)requireActivity()).openFragment(pickUpLocationSelectFrag,"frag_pickupscreen");
    }


    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("Velora needs permission to select contacts from phone. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog,which) ->{
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog,which) -> dialog.cancel());
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


    /**
     * Puts the updated plan back into the row at the position captured when order creation began,
     * and refreshes only that row.
     */
    public void onOrderCreated(MGPlan mgPlan, int adapterPosition) {
        ((DedicatedRiderPlanActivity) requireActivity()).setBackHeader("Active/Used Plan",false);
        if (activePlans != null && activePlans.size() > 0 && mActivePlanAdapter != null){
            activePlans.set(adapterPosition,mgPlan);
            mActivePlanAdapter.notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Same tab choice as onViewCreated: a non-empty value opens the used tab and an empty or null
     * value opens the active tab.
     */
    public void onClickPlanHistory(String from) {
        if (from != null && !from.isEmpty()){
            setHeaderTxt();
            setMoreInfoTV();
            onUsedRLClick();
        }else {
            setHeaderTxt();
            setMoreInfoTV();
            onActiveRLClick();
        }
    }

    /**
     * Asks for confirmation before cancelling a package and shows its cancellation charge in the
     * message. Auto-scroll is stopped before the request because the carousel is rebuilt from the
     * response.
     */
    public void OnCancelPackageClick(MGPlan mgPlan) {
        MyDialog.showCommonButtonDailog(requireActivity(), new OnEventListener() {
            @Override
            public void onEventListener(int valueTrueOrNull) {
                if (valueTrueOrNull == 2000 && NortavanUtils.getInstance().isNetworkAvailable(requireActivity())) {
                    if (handler != null){
                        page=0;
                        handler.removeCallbacks(autoScrollRunnable);
                    }
                    performActionToCancelPackage(mgPlan);
                }
            }

            @Override
            public void onEventListener(int valueTrueOrNull, Object object) {

            }
        }, "Cancel", "Are you sure you want to cancel this plan?"
                +"\n\n Note: Cancellation charge ₹"+String.valueOf(mgPlan.getCancellationCharge()
                +" will be applied"), "Yes", "No");
    }

    /**
     * Sends the plan's reference id, not its row id. The response is parsed like the active-plan
     * response, but the list and the empty message change only while the active tab is showing.
     */
    private void performActionToCancelPackage(MGPlan mgPlan) {
        dedicatedRiderPlanViewModel.onCancelPlan(String.valueOf(mgPlan.getPlanRefId()));
        dedicatedRiderPlanViewModel.getOnCancelPLan().observe(getViewLifecycleOwner(), commonResponse -> {
            swipeToRefreshActivePlan.setRefreshing(false);
            if (commonResponse != null && commonResponse.getCode() == 2000
                    && commonResponse.getData() != null &&
                    !commonResponse.getData().isEmpty() && commonResponse.getData().get("activePlans") != null
                    && !commonResponse.getData().get("activePlans").isEmpty()
                    && commonResponse.getData().get("currentPlans") != null
                    && !commonResponse.getData().get("currentPlans").isEmpty()){
                if (activePlans.size() >0){
                    activePlans.clear();
                }
                activePlans.addAll(Objects.requireNonNull(new Gson().fromJson(commonResponse.getData().get("activePlans"),new TypeToken<ArrayList<MGPlan>>(){}.getType())));
                if (mActivePackageList.size() > 0){
                    mActivePackageList.clear();
                }
                mActivePackageList.addAll(Objects.requireNonNull(new Gson().fromJson(commonResponse.getData().get("currentPlans"),new TypeToken<ArrayList<MGPlan>>(){}.getType())));
                if (mActivePackageList != null && mActivePackageList.size() > 0){
                    updateActivePackagesList();
                    purchasedPlanTV.setVisibility(View.VISIBLE);
                    purchasePlanLL.setVisibility(View.VISIBLE);
                }else {
                    purchasePlanLL.setVisibility(View.GONE);
                }

                if (activePlanView.getVisibility() == View.VISIBLE && activePlanLL.getVisibility() == View.VISIBLE){
                    if (activePlans.size() > 0){
                        showRVAndHideNoMoreTVForActivePlan();
                        mActivePlanAdapter.notifyDataSetChanged();
                    }else {
                        hideRVAndShowNoMoreTVForActivePlan();
                    }
                }

            }else {
                if (activePlanView.getVisibility() == View.VISIBLE && activePlanLL.getVisibility() == View.VISIBLE){
                    hideRVAndShowNoMoreTVForActivePlan();
                }
            }

        });
    }

    /**
     * Reloads the active tab only while it is the visible one; on the used tab nothing happens.
     */
    public void refreshActivePLanAndActivePackageList() {
        if (activePlanView.getVisibility() == View.VISIBLE && activePlanLL.getVisibility() == View.VISIBLE){
            onActiveRLClick();
        }

    }

    /**
     * Reads an updated plan as JSON from the "mgPlan" extra and replaces the active row with the
     * same id. It is ignored when the active tab is hidden, the extra is absent or no id matches.
     */
    public void updateActivePLan(Intent data) {
        if (activePlanView.getVisibility() == View.VISIBLE && activePlanLL.getVisibility() == View.VISIBLE){
            if (data != null){
                if (data.getStringExtra("mgPlan") != null){
                    MGPlan mgPlan = new Gson().fromJson(data.getStringExtra("mgPlan"),MGPlan.class);
                    int position = -1;
                    for (int i = 0; i < activePlans.size(); i++) {
                        if (activePlans.get(i).getId().equals(mgPlan.getId())){
                            position = i;
                            break;
                        }
                    }
                    if (position != -1){
                        activePlans.set(position,mgPlan);
                        mActivePlanAdapter.notifyItemChanged(position);
                    }
                }
            }

        }
    }
    /**
     * Advances the carousel by one page and wraps back to the start. For example, with 3 pages,
     * page 2 goes to 0 and page 0 goes to 1. It does not repost itself; the next advance is
     * scheduled by onPageSelected.
     */
    private class AutoScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (taskDetailAdapter != null && mActivePackageList != null && !mActivePackageList.isEmpty()){
                if (taskDetailAdapter.getCount() - 1 == page) {
                    page = 0;
                }else {
                    page = page + 1;
                }
            }
            // This runs even when the package list is empty, in which case it sets the page index
            // unchanged.
            taskDetailViewPager.setCurrentItem(page);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Fires after both swipes and automatic advances. It records the page and restarts the
     * 4-second countdown, so a manual swipe delays the next automatic move.
     */
    @Override
    public void onPageSelected(int i) {
        page = i;
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable,delay);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Pending advances are removed so the runnable cannot touch the ViewPager after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (handler != null){
            page=0;
            handler.removeCallbacks(autoScrollRunnable);
        }
        super.onDestroy();
    }

    /**
     * Handles the payment result by code: 2000 runs the full payment-finished path, 2001 shows a
     * retry toast, and any other code changes nothing.
     */
    public void hitApiToCheckPaymentStatus(String razorPayOrderId) {
        dedicatedRiderPlanViewModel.getPaymentStatus();
        dedicatedRiderPlanViewModel.getPaymentStatusLiveData().observe(getViewLifecycleOwner(), commonResponse -> {
            if (commonResponse != null && commonResponse.getCode() == 2000){
                OnDismiss("Success");
            }else if (commonResponse != null && commonResponse.getCode() == 2001){
                Toast.makeText(requireActivity(), "Your payment was not succesfull. Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
