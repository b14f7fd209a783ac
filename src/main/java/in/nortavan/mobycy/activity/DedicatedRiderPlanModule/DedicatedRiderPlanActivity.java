/*
 * Hosts the dedicated rider plan screens in one container and picks the first screen from plan
 * lists passed in the launching intent. Every transaction here adds fragments rather than
 * replacing them, so earlier fragments stay underneath. After a back-stack pop, the activity waits
 * 20 ms. It then calls onResume on whichever fragment is now on top, or finishes if none is left.
 * Public methods set the header, move the back stack after a purchase, a new order or a history
 * click, and save searched locations through the view model. Broadcasts, payment results and
 * cancel clicks go to the fragment currently in the container.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule;

import static in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderUtils.ACTIVEANDUSEDPLANFRAGMENT;
import static in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderUtils.SELECTDEDICATEDRIDERFRAG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment.ActiveAndUsedPlanFragment;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment.DropAtLocationSelectFragMGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment.PickUpLocationSelectFragMGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment.SelectDedicatedRiderFragment;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment.UsedPlanDetailFragment;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnCancelPackageClickListener;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.UpiBaseActivity;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DedicatedRiderPlanActivity extends UpiBaseActivity implements OnCancelPackageClickListener {

    /**
     * Cached instance reused across calls. When the manager already holds a fragment with this
     * tag, the field is swapped for that instance, so setLocationToSelectPlanFrag reaches the one
     * on screen.
     */
    private SelectDedicatedRiderFragment mSelectDedicatedRiderFragment;
    /**
     * Cached the same way as the select fragment. It is given arguments only when opened with a
     * non-empty source string.
     */
    private ActiveAndUsedPlanFragment mActiveAndUsedPlanFragment;

    private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dedicated_rider_plan);
        ButterKnife.bind(this);

        // Scoped to this activity, so the same view model instance survives configuration changes.
        // Here it is used only by insertLocationIntoDatabase.
        dedicatedRiderPlanViewModel = ViewModelProviders.of(this).get(DedicatedRiderPlanViewModel.class);

        // If the intent carries no "commonResponse", this method adds no fragment and the
        // container is left as it is.
        if (getIntent() != null && (CommonResponse) getIntent().getSerializableExtra("commonResponse") != null) {
            CommonResponse mCommonResponse = (CommonResponse) getIntent().getSerializableExtra("commonResponse");

            if (mCommonResponse != null && mCommonResponse.getData() != null) {
                // Each value is read as a JSON string, and the literal text "null" counts as
                // missing. If any of the three lists is missing, the select screen opens instead.
                if (mCommonResponse.getData().get("runningPlans") != null && !((String) mCommonResponse.getData().get("runningPlans")).equalsIgnoreCase("null") &&
                        mCommonResponse.getData().get("activePlans") != null && !((String) mCommonResponse.getData().get("activePlans")).equalsIgnoreCase("null") &&
                        mCommonResponse.getData().get("usedPlans") != null && !((String) mCommonResponse.getData().get("usedPlans")).equalsIgnoreCase("null")) {

                    List<MGPlan> runningPlanList = new ArrayList<>();
                    List<MGPlan> ActivePlanList = new ArrayList<>();
                    List<MGPlan> UsedPlanList = new ArrayList<>();

                    // TypeToken keeps the generic ArrayList<MGPlan> type at runtime, which Gson
                    // needs to build MGPlan elements instead of generic maps.
                    Type tokenType = new TypeToken<ArrayList<MGPlan>>() {
                    }.getType();

                    runningPlanList.addAll(new Gson().<List<MGPlan>>fromJson((String) mCommonResponse.getData().get("runningPlans"), tokenType));
                    ActivePlanList.addAll(new Gson().<List<MGPlan>>fromJson((String) mCommonResponse.getData().get("activePlans"), tokenType));
                    UsedPlanList.addAll(new Gson().<List<MGPlan>>fromJson((String) mCommonResponse.getData().get("usedPlans"), tokenType));


                    // Only the active list decides the first screen. For example, activePlans "[]"
                    // with two running plans still opens the select screen.
                    if (ActivePlanList.size() > 0) {
                        // Empty source string, so no "from" argument is set on the fragment.
                        openActiveAndUsedPlanFragment("");
                    } else {
                        openSelectDedicatedRiderFragment();
                    }
                } else {
                    openSelectDedicatedRiderFragment();
                }
            } else {
                openSelectDedicatedRiderFragment();
            }
        }

        findViewById(R.id.planHistoryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFunctionalityAfterClickingPlanHistory();
            }
        });

        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * True only when a non-empty ACCESS_TOKEN is stored in shared preferences. Null and "" both
     * count as logged out.
     */
    public boolean checkLoginStatus() {
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN"))) {
            return true;
        }
        return false;
    }

    /**
     * Shows the header row and sets its title. The plan history button is shown only when
     * isPlanHistory is true, and each view is looked up again on every call.
     */
    public void setBackHeader(String title, boolean isPlanHistory) {
        findViewById(R.id.backHeaderLL).setVisibility(View.VISIBLE);
        if (findViewById(R.id.backHeaderLL) != null) {
            ((TextView) findViewById(R.id.titleTV)).setText(title);
        }

        if (findViewById(R.id.planHistoryButton) != null) {
            if (isPlanHistory) {
                findViewById(R.id.planHistoryButton).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.planHistoryButton).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Differs from the two-argument form only in hiding the header row; the title and history
     * button are still updated.
     */
    public void setBackHeader(String title, boolean isPlanHistory, boolean isLoading) {
        findViewById(R.id.backHeaderLL).setVisibility(View.GONE);
        if (findViewById(R.id.backHeaderLL) != null) {
            ((TextView) findViewById(R.id.titleTV)).setText(title);
        }

        if (findViewById(R.id.planHistoryButton) != null) {
            if (isPlanHistory) {
                findViewById(R.id.planHistoryButton).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.planHistoryButton).setVisibility(View.GONE);
            }
        }
    }

    //to open My active plan fragment
    public void openActiveAndUsedPlanFragment(String where) {

        // The first call adds the fragment with a back-stack entry named by its tag. Later calls
        // find it by tag and synchronously pop every entry above it; flag 0 keeps the named entry.
        // They then pass where to onClickPlanHistory and call onResume by hand, because a fragment
        // left beneath added ones gets no new onResume when they are popped.
        if (mActiveAndUsedPlanFragment == null) {
            mActiveAndUsedPlanFragment = new ActiveAndUsedPlanFragment();
        }

        // Any non-empty where sets "from" to "planHistory", whatever its text. Null or "" leaves
        // earlier arguments unchanged.
        if (where != null && !where.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "planHistory");
            mActiveAndUsedPlanFragment.setArguments(bundle);
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(ACTIVEANDUSEDPLANFRAGMENT);
        if (fragment == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.container, mActiveAndUsedPlanFragment, ACTIVEANDUSEDPLANFRAGMENT);
            ft.addToBackStack(ACTIVEANDUSEDPLANFRAGMENT);
            ft.commit();
        } else {
            mActiveAndUsedPlanFragment = (ActiveAndUsedPlanFragment) fragment;
            manager.popBackStackImmediate(ACTIVEANDUSEDPLANFRAGMENT, 0);
            mActiveAndUsedPlanFragment.onClickPlanHistory(where);
            mActiveAndUsedPlanFragment.onResume();
        }
    }

    //to open dedicated rider select fragment
    public void openSelectDedicatedRiderFragment() {
        // Uses the same add-or-pop-to-tag scheme as openActiveAndUsedPlanFragment, without
        // arguments or a history callback.
        if (mSelectDedicatedRiderFragment == null) {
            mSelectDedicatedRiderFragment = new SelectDedicatedRiderFragment();
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(SELECTDEDICATEDRIDERFRAG);
        if (fragment == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.container, mSelectDedicatedRiderFragment, SELECTDEDICATEDRIDERFRAG);
            ft.addToBackStack(SELECTDEDICATEDRIDERFRAG);
            ft.commit();
        } else {
            mSelectDedicatedRiderFragment = (SelectDedicatedRiderFragment) fragment;
            manager.popBackStackImmediate(SELECTDEDICATEDRIDERFRAG, 0);
            mSelectDedicatedRiderFragment.onResume();
        }
    }

    /**
     * Adds the fragment on top with a fade. Its back-stack entry has no name, so a later
     * popBackStackImmediate by tag removes it along with everything else above the tagged entry.
     */
    public void openFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.container, fragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            Fragment currentfrag = getSupportFragmentManager().findFragmentById(R.id.container);
            // popBackStack only queues the pop, so the container is read after a 20 ms delay to
            // give it time to run. Reading at once would still return the fragment being removed.
            fm.popBackStack();
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(() -> {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null) {
                    // The manual onResume lets the uncovered fragment refresh, since it stayed
                    // resumed underneath and the pop does not resume it again.
                    fragment.onResume();
                } else {
                    //Here, no fragments
                    finish();
                }
            }, 20);
        } else {
            //Here, no fragments
            finish();
        }
    }

    /**
     * Null locations are dropped. The location goes only to the cached select fragment, whether or
     * not it is on screen.
     */
    public void setLocationToSelectPlanFrag(LocationResult mLocation) {
        if (mLocation != null) {
            if (mSelectDedicatedRiderFragment != null) {
                mSelectDedicatedRiderFragment.setLocation(mLocation);
            }
        }
    }

    /**
     * With one back-stack entry, it is popped and the active plan screen is added fresh. With two,
     * only the top is popped; if the active plan screen is then on top it gets fromSelectPlanFrag,
     * otherwise the activity finishes. Any other count changes nothing.
     */
    public void backFunctionalityAfterPurchasingPlan() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 1) {
            fm.popBackStack();
            openActiveAndUsedPlanFragment("");
        } else if (fm.getBackStackEntryCount() == 2) {
            fm.popBackStack();
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(() -> {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null && fragment instanceof ActiveAndUsedPlanFragment) {
                    ((ActiveAndUsedPlanFragment) fragment).fromSelectPlanFrag();
                } else {
                    finish();
                }
            }, 20);
        }
    }

    /**
     * Follows the same shape as backFunctionalityAfterPurchasingPlan. With one entry the pop is
     * synchronous, so the entry is gone before openActiveAndUsedPlanFragment looks up its tag.
     * Passing "planHistory" sets the "from" argument. With two entries, the uncovered active plan
     * screen gets fromPlanHistory.
     */
    private void backFunctionalityAfterClickingPlanHistory() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 1) {
            fm.popBackStackImmediate();
            openActiveAndUsedPlanFragment("planHistory");
        } else if (fm.getBackStackEntryCount() == 2) {
            fm.popBackStack();
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(() -> {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null && fragment instanceof ActiveAndUsedPlanFragment) {
                    ((ActiveAndUsedPlanFragment) fragment).fromPlanHistory();
                } else {
                    finish();
                }
            }, 20);
        }
    }

    /**
     * Pops one entry at a time and recurses after each 20 ms delay while a pickup or drop location
     * fragment is on top. For example, with active plans, pickup and drop stacked in that order,
     * drop and then pickup are popped 20 ms apart. The active plan screen then gets onOrderCreated
     * with the same plan and position. Any other fragment on top, or none, finishes the activity.
     */
    public void backFunctionalityAfterCreatingNewOrder(MGPlan mgPlan, int position) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            Fragment currentfrag = getSupportFragmentManager().findFragmentById(R.id.container);
            fm.popBackStack();
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment != null && (fragment instanceof DropAtLocationSelectFragMGPlan || fragment instanceof PickUpLocationSelectFragMGPlan)) {
                        backFunctionalityAfterCreatingNewOrder(mgPlan, position);
                    } else if (fragment != null && fragment instanceof ActiveAndUsedPlanFragment) {
                        ((ActiveAndUsedPlanFragment) fragment).onOrderCreated(mgPlan, position);
                    } else {
                        finish();
                    }
                }
            }, 20);
        } else {
            //Here, no fragments
            finish();
        }
    }

    /**
     * Copies the result into a SearchedLocation tagged with point and stores it through the view
     * model. The id is the latitude text joined to the longitude text with no separator; for
     * example, 28.5 and 77.25 give "28.577.25".
     */
    public void insertLocationIntoDatabase(LocationResult locationResults, String point) {
        SearchedLocation mSearchedLocation = new SearchedLocation();
        mSearchedLocation.setLatitude(String.valueOf(locationResults.getLatitude()));
        mSearchedLocation.setLongitude(String.valueOf(locationResults.getLongitude()));
        mSearchedLocation.setAddress(locationResults.getAddress());
        mSearchedLocation.setPoint(point);
        mSearchedLocation.setId(String.valueOf(locationResults.getLatitude()) + String.valueOf(locationResults.getLongitude()));
        dedicatedRiderPlanViewModel.insert(mSearchedLocation);
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each action is handled only by the fragment on top of the container.
     * "MGPLAN_DRIVERASSIGED_DRIVERPUNCHIN" refreshes the active plan screen or the used plan
     * detail screen. "MGPLAN_PLANUPDATE" passes the intent to the active plan screen. Other
     * actions, and intents without an action, are ignored.
     */
    public void onBroadcastReceived(Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("MGPLAN_DRIVERASSIGED_DRIVERPUNCHIN")) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof ActiveAndUsedPlanFragment) {
                ((ActiveAndUsedPlanFragment) fragment).refreshActivePLanAndActivePackageList();
            } else if (fragment instanceof UsedPlanDetailFragment) {
                ((UsedPlanDetailFragment) fragment).refreshUsedPlanDetailFragment();
            }
        } else if (intent.getAction() != null && intent.getAction().equals("MGPLAN_PLANUPDATE")) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof ActiveAndUsedPlanFragment) {
                ((ActiveAndUsedPlanFragment) fragment).updateActivePLan(intent);
            }
        }
    }

    // On a successful payment result, asks the shown fragment to verify the payment status
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes reach only super. A non-OK result for this request is only logged.
        if (requestCode == 656) {
            if (resultCode == Activity.RESULT_OK) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof SelectDedicatedRiderFragment) {
                    ((SelectDedicatedRiderFragment) fragment).hitApiToCheckPaymentStatus("Success");
                }
                if (fragment instanceof ActiveAndUsedPlanFragment) {
                    ((ActiveAndUsedPlanFragment) fragment).hitApiToCheckPaymentStatus("Success");
                }
            } else {
                Log.e("Error", "Error");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void OnCancelPackageClick(MGPlan mgPlan) {
        // Cancel clicks reach only an active plan screen on top; if any other fragment is shown,
        // the click is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof ActiveAndUsedPlanFragment) {
            ((ActiveAndUsedPlanFragment) fragment).OnCancelPackageClick(mgPlan);
        }
    }
}
