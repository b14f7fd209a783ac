/*
 * Shows a looping search animation until a result about the rider is known, then plays a found or
 * not-found animation and leaves the screen. riderFound stays null until onNewIntent reads the
 * last saved ride detail. Each time an animation ends, onAnimationEnd either replays the search or
 * calls moveToNext. moveToNext first swaps in the end animation, and when that animation ends it
 * finishes the activity, opening DriverDetailsActivity only if a rider was found. Cancel sends a
 * request whose result is saved under the same shared-preference key that onNewIntent reads.
 */
package in.nortavan.mobycy.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class SearchingForRiderActivity extends BaseActivity implements Animator.AnimatorListener, VolleyResultCallBack {


    @BindView(R.id.animationSearching)
    LottieAnimationView searchingRideAnim;
    @BindView(R.id.animationSearchEnd)
    LottieAnimationView searchRideEndAnim;
    @BindView(R.id.labelSearchStatus)
    TextView searchStatusTextView;
    @BindView(R.id.buttonCancel)
    Button cancelButton;

    private RideDetail rideDetail;
    /**
     * Has three states: null while still searching, true when a rider is found, and false
     * otherwise. Only onNewIntent sets it.
     */
    private Boolean riderFound = null;
    /**
     * Set once the end animation has started, or by a cancel result. When it is true, moveToNext
     * finishes the screen instead of playing an end animation.
     */
    private boolean endRideAnimPlayed = false;
    /**
     * Becomes true in onNewIntent, after which onResume stops requesting the rider detail.
     */
    private boolean redirectRequestHandled = false;

    @OnClick(R.id.buttonCancel)
    void onCancelClick() {
        // Without a network the tap does nothing, and no message is shown.
        if (NortavanUtils.getInstance().isNetworkAvailable(SearchingForRiderActivity.this)) {
            NortavanVolley.getInstance().showProgress(SearchingForRiderActivity.this);
            // The reply arrives either in onVolleyResultListener, with a tag containing
            // CANCEL_TAXI_REQUEST, or in onVolleyErrorListener.
            NortavanVolley.getInstance().makingJsonRequest(SearchingForRiderActivity.this, RideDetail.class, 0, Constants.CANCEL_TAXI_REQUEST, null);
        }
    }

    @OnClick(R.id.buttonHelp)
    void onHelpClick() {
      showHelpDialog();
    }

    private void showHelpDialog() {
        // Building the dialog is the only step here, and onSuccessClick places the call. Any
        // exception thrown while building the dialog is dropped.
        try {
            new Utils.AlertDialog(this, "In case it's necessary, you can speak to Acme Mobility team for instant help.", "Call", null, false, "") {
                @Override
                public void onSuccessClick(View v) {
                    NortavanUtils.getInstance().callANumber(SearchingForRiderActivity.this);
                }
            };
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching_for_rider);
        ButterKnife.bind(this);
        initSearchingAnimation();
        initSearchEndAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SearchingForRideerActivityScreen");
        // Requested again on every resume until a redirect intent has been handled.
        if (!redirectRequestHandled) Utils.getRiderDetail(getApplicationContext());
    }

    private void initSearchingAnimation() {
        searchingRideAnim.addAnimatorListener(this);
        searchingRideAnim.setAnimation("finding_ride.json");
        searchingRideAnim.playAnimation();
    }

    private void initSearchEndAnimation() {
        // This activity listens to both animations, so onAnimationEnd fires for the search loop
        // and for the end animation alike.
        searchRideEndAnim.addAnimatorListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Log.d("animation", "onAnimationStart: ");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.d("animation", "onAnimationEnd: ");
        // While riderFound is null, the search animation restarts each time it ends, so the loop
        // runs until onNewIntent sets a value. Once a value is set, the next end of either
        // animation goes to moveToNext.
        if (riderFound == null) searchingRideAnim.playAnimation();
        else if (riderFound) {
            searchStatusTextView.setText("Rider Found");
            moveToNext(riderFound);
        } else {
            searchStatusTextView.setText("We were not able to find a suitable rider for you at this time. Please try again.");
            moveToNext(riderFound);
        }
    }

    private void moveToNext(boolean riderFound) {
        // The first call after a result swaps to the end animation. When that animation ends it
        // re-enters onAnimationEnd, riderFound is still set, and this second call lands in the
        // else branch.
        if (!endRideAnimPlayed) {
            endRideAnimPlayed = true;
            searchingRideAnim.setVisibility(View.GONE);
            searchRideEndAnim.setVisibility(View.VISIBLE);
            searchRideEndAnim.setAnimation(riderFound ? "confirmed_ride.json" : "rider_not_found.json");
            searchRideEndAnim.playAnimation();
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // The screen closes in both outcomes; only a found rider opens the driver details.
            finish();

            if (riderFound) startActivity(new Intent(this, DriverDetailsActivity.class));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Log.d("animation", "onAnimationCancel: ");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Log.d("animation", "onAnimationRepeat: ");
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("debugtag", "onNewIntent: ");
        // Reads the ride detail saved under LAST_KNOWN_RIDE_DETAIL, not the intent's extras.
        RideDetail rideDetail = (RideDetail) NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);
        int rideStatus = rideDetail.getCode();
        redirectRequestHandled = true;
        // Only code 40003 counts as a found rider; every other code ends the search as not found.
        riderFound = rideStatus == 40003 ? true : false;
    }

    @Override
    public void onVolleyResultListener(Object object, String TAG) {
        if (TAG.contains(Constants.CANCEL_TAXI_REQUEST) && object instanceof RideDetail) {
            RideDetail rideDetail = (RideDetail) object;
            NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);
            // Marking the end animation as played makes the next moveToNext finish the screen
            // directly, skipping the found or not-found animation.
            endRideAnimPlayed = true;
            searchingRideAnim.clearAnimation();
            searchRideEndAnim.clearAnimation();
            Utils.notifyRideDetail(getApplicationContext(), rideDetail.getCode());
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {
            // Re-enters with the message so that it takes the String branch. A null message shows
            // nothing.
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
