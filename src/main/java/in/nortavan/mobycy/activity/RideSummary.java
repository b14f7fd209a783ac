/*
 * Shows the summary of one finished ride and lets the rider pay any due, open the invoice, rate
 * the ride and share a photo of it. The ride id comes from the "DATA" extra, or from the ride
 * detail saved under LAST_KNOWN_RIDE_DETAIL when that extra is absent. Every network reply lands
 * in onVolleyResultListener, which picks its branch by matching the request URL. Sharing runs in
 * steps that pass state through fields. A button sets socialNetworkType, a camera capture fills
 * imageObj through onEvent, and sharePost posts to Facebook or Twitter. A success then uploads the
 * photo once to get socialPhotoId and records the share through callSocialApi; Instagram is
 * recorded first and opened only afterwards.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import in.nortavan.R;
import in.nortavan.commons.db.locations.RideLocationViewModel;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTaskUrl;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.DriverDetail;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.dto.SocialTracker;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.CustomImageView;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Screen for one ride's summary; it is also the callback for both Volley replies and image capture
 * results.
 */
public class RideSummary extends UpiBaseActivity implements VolleyResultCallBack, NortavanImageListener {

    @BindView(R.id.textViewService)
    TextView serviceTextView;

    @BindView(R.id.textViewPickup)
    TextView pickupTextView;

    @BindView(R.id.textViewDrop)
    TextView dropTextView;

    @BindView(R.id.buttonInvoice)
    Button generateInvoiceButton;

    @BindView(R.id.divider13)
    View divider13;

    @BindView(R.id.divider14)
    View divider14;

    @BindView(R.id.insured_stamp)
    CustomImageView insuredStamp;

    /**
     * Stays null until the sharing dialog has been shown, which is why onActivityResult wraps its
     * use in a try block.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    private Dialog socialSharingDialog;
    private Activity mActivity = this;
    /**
     * Set to 1, 2 or 3 by the Facebook, Twitter and Instagram buttons, and reset to -1 by
     * ratingChanged. sharePost and the SOCIAL_SHARE reply branch both choose their path from it.
     */
    private int socialNetworkType = -1;
    /**
     * Zero until the UPLOAD_FILE_URL reply supplies an id. Once it is non-zero, later shares skip
     * the upload and go straight to callSocialApi.
     */
    private long socialPhotoId = 0;
    /**
     * Holds the captured image delivered by onEvent; when it is non-null the share buttons reuse
     * it instead of opening the camera again.
     */
    private Object imageObj;
    /**
     * Path returned by captureImageFromCamera. sharePost and callInstagramApi read the bitmap from
     * here, and onActivityResult falls back to the stored IMAGE_PATH preference when it is null.
     */
    private String imagePath;
    /**
     * Pending amount after passing through getTwoDiditAfterPoint and parsing; it is sent to
     * AddBalanceActivity when the payment reply asks for a top-up.
     */
    private double balanceDue;
    /**
     * Created only when a Twitter share finds no active session; it is kept so onActivityResult
     * can hand the login result back to it.
     */
    private TwitterAuthClient client;
    private Button payButton;
    private RideDetail rideDetail;
    /**
     * Receives the composer's outcome broadcasts. It is registered in onResume and removed in
     * onPause, so it only hears them while the screen is in the foreground.
     */
    public BroadcastReceiver tweetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
                // success
                Long tweetId = intent.getLongExtra("EXTRA_TWEET_ID", -1);
                // The first successful share uploads the photo, and that upload's reply calls
                // callSocialApi; later shares reuse the stored id.
                if (socialPhotoId == 0) {
                    uploadSocialImageToServer();
                } else {
                    callSocialApi();
                }
            } else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction())) {
                // failure
                onVolleyErrorListener("FAILURE");
            } else if ("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL".equals(intent.getAction())) {
                // cancel
                onVolleyErrorListener("CANCEL");

            }
        }
    };
    Ride ride;
    private LoginData loginData;
    LinearLayout ratingLayout;
    RatingBar rideRatingBar;
    /**
     * Set to true when the rider accepts the store prompt, and sent as part of the rating text by
     * updateRating.
     */
    private boolean ratedPlaystore = false;
    @BindView(R.id.taxiVisibilityGroup)
    Group taxiVisibilityGroup;
    Context context;

    @OnClick(R.id.header_back)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * The ride field is assigned in setData, and this button is made visible only there, so a tap
     * always happens after the details have loaded.
     */
    @OnClick(R.id.buttonInvoice)
    void onGenerateInvoiceClick() {
        String url= Constants.GENERATE_INVOICE_URL+ride.getRideId();
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Taken from the "DATA" extra; -1 means no id was passed.
     */
    private long rideId;
    /**
     * Base static-map URL; for ride mode 5, setData appends zoom and two markers to it.
     */
    String mapUrl;
    /**
     * Filled by the last-location observer added after a review reply, and read by the sharing
     * dialog to adjust the distance shown.
     */
    private RideLocation currentLocation;
    private RideLocationViewModel rideLocationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_summary_new);
        ButterKnife.bind(this);
        rideLocationViewModel = ViewModelProviders.of(this).get(RideLocationViewModel.class);
        context = this;
        setBackHeader(getString(R.string.ride_summary));
        // An extra of -1 selects the fallback below, which reads the saved ride detail.
        rideId = (long) getIntent().getLongExtra("DATA", -1);
        payButton = (Button) findViewById(R.id.payButton);
        payButton.setOnClickListener(this);

        // The URL ends with an empty path value; setData adds the remaining parameters only for
        // ride mode 5.
        this.mapUrl = "https://maps.googleapis.com/maps/api/staticmap?size=800x800&key=" + MobycyApplication.getInstance().getPAPIKey() + "&path=";
        // The saved detail is written by the review reply branch. Here it supplies only the id,
        // because the details reply replaces rideDetail.
        if (rideId == -1) {
            rideDetail = (RideDetail) NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);
            rideId = rideDetail.getData().getRide().getRideId();
        }
        // Both calls are asynchronous. The profile reply stores login data in preferences, and the
        // details reply, sent with request type 0, triggers setData.
        getLoginData();
        makeRequest(0);

    }

    /**
     * Reached from setData only when the "showSharePopup" extra is true, so ride is already set.
     * loginData is read here because callSocialApi and updateRating need the user id.
     */
    private void showSocialSharingDialog() {
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);

        socialSharingDialog = new Dialog(this);
        socialSharingDialog.setContentView(R.layout.dialog_socialshare);
        // The dialog cannot be dismissed from outside; only the close button, or a reply that
        // dismisses it, ends it.
        socialSharingDialog.setCanceledOnTouchOutside(false);
        socialSharingDialog.setCancelable(false);
        final ImageView fbShareB = socialSharingDialog.findViewById(R.id.fbShareButton);
        final ImageView instaShareButton = socialSharingDialog.findViewById(R.id.instaShareButton);
        final ImageView twitterShareButton = socialSharingDialog.findViewById(R.id.twitterShareButton);
        final ImageView closeButton = socialSharingDialog.findViewById(R.id.close);
        ImageView shareIv = socialSharingDialog.findViewById(R.id.share_iv);
        rideRatingBar = socialSharingDialog.findViewById(R.id.ride_rating_bar);
        ratingLayout = socialSharingDialog.findViewById(R.id.rating_layout);

        // Uses the first banner returned by Utils.getBanner with argument 15, if there is one, as
        // the tappable share image.
        Banner[] banner = Utils.getBanner(this, 15);

        if (banner != null && banner.length > 0)
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + banner[0].getFileId(), shareIv);

        // Tapping the banner image behaves the same as tapping the Facebook button.
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbShareB.performClick();
            }
        });
        socialSharingDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // The listener returns true for every key, so no key closes the dialog; the back
                // key instead triggers the wobble set on main_ll below.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    socialSharingDialog.findViewById(R.id.main_ll).performClick();
                }
                return true;
            }
        });

        socialSharingDialog.findViewById(R.id.main_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shakes the rating row for one second, then clears the animation so it can be
                // started again.
                ratingLayout.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.wobble_anim));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ratingLayout.clearAnimation();

                    }
                }, 1000);
            }
        });
        // Distance is in metres. For example, 2500 is passed as 2.5 with " km", 800 stays 800 with
        // " m", and exactly 1000 falls in the metre branch. A null distance shows "0 m".
        String distanceStr = "0 m";
        if (ride.getDistance() != null) {
            // Applies only when the screen was opened without a ride id: a larger locally observed
            // distance replaces the server value, and ride keeps the replacement.
            if (getIntent().getLongExtra("DATA", -1) == -1 && currentLocation != null && currentLocation.getDistance() > 0 && currentLocation.getDistance() > ride.getDistance()) {
                ride.setDistance((double) currentLocation.getDistance());
            }

            if (ride.getDistance() > 1000) {
                distanceStr = NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getDistance() / 1000.0) + " km";
            } else {
                distanceStr = NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getDistance()) + " m";

            }
        }
        ((TextView) socialSharingDialog.findViewById(R.id.distanceTV)).setText(distanceStr);

        // Carbon above 1000 is divided by 1000 and labelled kg, otherwise labelled g. A null value
        // fails the first test and shows "0 g".
        if (ride.getCarbon() != null && ride.getCarbon() > 1000) {
            ((TextView) socialSharingDialog.findViewById(R.id.carbonTV)).setText((ride.getCarbon() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getCarbon() / 1000.0) + " kg" : "0 kg"));
        } else {
            ((TextView) socialSharingDialog.findViewById(R.id.carbonTV)).setText((ride.getCarbon() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getCarbon()) + " g" : "0 g"));
        }
        // On finger-up, ratingChanged is delayed 900 ms so the bar has stored the new rating
        // before it is read. Returning false leaves the touch to the bar itself.
        rideRatingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ratingChanged();
                        }
                    }, 900);
                }
                return false;
            }
        });
        fbShareB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is Facebook. Without a stored image, the camera opens only when both
                // permission checks pass, and the capture result returns through onActivityResult
                // and onEvent.
                socialNetworkType = 1;

                if (imageObj != null) {
                    sharePost();
                } else {
                    if (NortavanImage.getInstance().verifyCameraStoragePermissions(mActivity) && NortavanImage.getInstance().verifyStoragePermissions(mActivity)) {
                        imagePath = NortavanImage.getInstance().captureImageFromCamera(mActivity);
                    }
                }
            }
        });

        twitterShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 is Twitter. The image path is kept so the result handler can locate the
                // photo.
                socialNetworkType = 2;

                if (imageObj != null) {
                    sharePost();
                } else {
                    imagePath = NortavanImage.getInstance().captureImageFromCamera(mActivity);
                }
            }
        });
        instaShareButton.setOnClickListener(v -> {
            // Type 3 is Instagram. Its share is recorded on the server before the Instagram app is
            // opened.
            socialNetworkType = 3;

            if (imageObj != null) {
                sharePost();
            } else {
                imagePath = NortavanImage.getInstance().captureImageFromCamera(mActivity);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                socialSharingDialog.dismiss();
            }
        });
        // Sizes the dialog to the screen minus 20 pixels in each direction; the transparent
        // background lets the layout's own shape show.
        Display display = getWindowManager().getDefaultDisplay();
        int width = (display.getWidth() - 20);
        int height = (display.getHeight() - 20);
        Window window = socialSharingDialog.getWindow();
        window.setLayout(width, height);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        socialSharingDialog.show();
        // Creates the callback manager and the share dialog that sharePost and onActivityResult
        // rely on, so it runs each time the popup is shown.
        facebookSharingInit();

    }

    /**
     * socialNetworkType is reset to -1 so the SOCIAL_SHARE reply is handled as a rating. A rating
     * of 3.0 takes the store path and 2.5 takes the support path. Each prompt sends the rating
     * through updateRating when it is dismissed.
     */
    private void ratingChanged() {
        socialNetworkType = -1;

        if (rideRatingBar.getRating() >= 3.0) {
            // Any stored value for this key counts as already rated, so the store prompt is
            // skipped and the rating is sent directly.
            boolean ratedOnPlaystore = NortavanUtils.getInstance().getFromSharedPreference(context, "PLAY_STORE_RATING_GIVEN") != null;

            if (!ratedOnPlaystore) {
                showCommonButtonDailog("Loved Ridely?", "Rate us on playstore", "Rate", "Not now", false);
            } else {
                updateRating();
            }
        } else {
            showCommonButtonDailog("Didn't enjoy as much?", "Please share what went wrong so that we can improve further.", "Ok", "Later", true);
        }

    }

    /**
     * A Facebook success follows the same upload-then-record path as a Twitter success; cancel and
     * error only show a message.
     */
    private void facebookSharingInit() {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (socialPhotoId == 0) {
                    uploadSocialImageToServer();
                } else {
                    callSocialApi();
                }
            }

            @Override
            public void onCancel() {
                onVolleyErrorListener("Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                onVolleyErrorListener("Error");
            }

        });
    }

    /**
     * Builds the tracker from the photo id, the ride id from rideDetail, the user id from
     * loginData and the share type. Nothing is sent when offline, and the reply goes to the
     * SOCIAL_SHARE branch.
     */
    private void callSocialApi() {
        SocialTracker tracker = new SocialTracker(Long.valueOf(socialPhotoId), rideDetail.getData().getRide().getRideId().longValue(), loginData.getUser().getUserId(), socialNetworkType);
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 1, Constants.SOCIAL_SHARE, tracker);
        }
    }

    /**
     * Uploads only the captured image. The reply's first id becomes socialPhotoId, and
     * callSocialApi follows. Nothing happens when offline.
     */
    private void uploadSocialImageToServer() {
        List<Object> list = new ArrayList<Object>();
        list.add(imageObj);
        if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            new UploadFileAsyncTaskUrl(this, this, list, Constants.UPLOAD_FILE_URL).execute();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("RideSummaryScreen");
        // Registered on every resume to pair with the unregister in onPause.
        registerTweetReceiver();//---to register the broadcast receiver--
    }

    private void registerTweetReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS");
        intentFilter.addAction("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE");
        intentFilter.addAction("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL");
        registerReceiver(tweetReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws, and the catch absorbs that.
        try {
            unregisterReceiver(tweetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the detail contains data and a ride. The ride it assigns is used by the
     * invoice button and the sharing dialog.
     */
    private void setData() {
        if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null) {
            ride = rideDetail.getData().getRide();
            serviceTextView.setText(rideDetail.getData().getServiceName());
            DriverDetail driverDetail = rideDetail.getData().getDriverDetail();
            // The pickup and drop group is shown only for rides that carry driver details; empty
            // addresses become blank text.
            if (driverDetail != null) {
                taxiVisibilityGroup.setVisibility(View.VISIBLE);
                pickupTextView.setText(TextUtils.isEmpty(rideDetail.getData().getDriverDetail().getSrcAddress()) ? "" : rideDetail.getData().getDriverDetail().getSrcAddress());
                dropTextView.setText(TextUtils.isEmpty(rideDetail.getData().getDriverDetail().getDestAddress()) ? "" : rideDetail.getData().getDriverDetail().getDestAddress());

            }
            // Duration is treated as minutes. For example, 75.5 gives 4,530,000 ms, which splits
            // into 1 hour, 15 minutes and 30 seconds and displays as "1hr 15mins 30secs". A null
            // duration gives all zeros.
            long millis = (long) (ride.getDuration() != null ? (ride.getDuration() * 60 * 1000) : 0);
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - (TimeUnit.HOURS.toSeconds(hours) + TimeUnit.MINUTES.toSeconds(minutes));
            String duration = (hours > 1 ? hours + "hrs" : hours + "hr") + " "
                    + (minutes > 1 ? minutes + "mins" : minutes + "mins") + " "
                    + (seconds > 1 ? seconds + "secs" : seconds + "secs");
            ((TextView) findViewById(R.id.textViewDuration)).setText(String.format("%s", duration));
            ((TextView) findViewById(R.id.textViewFare)).setText(String.format("₹%s", ride.getPrice() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getPrice()) : "0.00"));
            ((TextView) findViewById(R.id.textViewRideId)).setText(String.format("%s %d", "#", ride.getRideId()));

            // The price summary view is revealed only when there is summary text.
            if (!TextUtils.isEmpty(ride.getPriceSummary())) {
                ((TextView) findViewById(R.id.textViewPriceSummary)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.textViewPriceSummary)).setText(ride.getPriceSummary());
            }

            // Builds "<summary> + ₹<amount> for accidental insurance (View)". The span runs from
            // length-5 to length-1, which covers exactly "View" inside the brackets.
            // LinkMovementMethod is what makes the span clickable.
            if (ride.isInsured()) {
                String summary = "";
                if (!TextUtils.isEmpty(ride.getPriceSummary())) {
                    summary = ride.getPriceSummary() + " + ";
                }
                SpannableString policyTextSpan = new SpannableString(summary + "₹" + ride.getInsuranceAmount() + " for accidental insurance (View)");
                policyTextSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        mActivity.startActivity(new Intent(mActivity, InsurancePolicyActivity.class));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(getResources().getColor(R.color.blue));
                    }
                }, policyTextSpan.length() - 5, policyTextSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView) findViewById(R.id.textViewPriceSummary)).setText(policyTextSpan);
                ((TextView) findViewById(R.id.textViewPriceSummary)).setMovementMethod(LinkMovementMethod.getInstance());

                insuredStamp.setVisibility(View.VISIBLE);
            }
            // A due above 0 shows the pay button with its amount and hides the invoice button.
            // With no due, mode 5 with status -1 turns the invoice button into a non-clickable
            // cancelled label. A parse failure leaves both buttons unchanged.
            try {
                balanceDue = Double.parseDouble(ride.getPendingAmount() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getPendingAmount()) : "0.00");
                if (balanceDue > 0) {
                    payButton.setVisibility(View.VISIBLE);
                    payButton.setText(String.format("Pay Your Due: ₹%s", balanceDue));
                    generateInvoiceButton.setVisibility(View.GONE);
                } else {
                    if (ride.getRideMode() == 5 && ride.getStatus() == -1) {
                        generateInvoiceButton.setText("RIDE CANCELLED");
                        generateInvoiceButton.setBackgroundColor(context.getResources().getColor(R.color.google_focus));
                        generateInvoiceButton.setVisibility(View.VISIBLE);
                        generateInvoiceButton.setClickable(false);
                        divider13.setVisibility(View.GONE);
                        divider14.setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.textViewPriceSummary)).setVisibility(View.GONE);

                    } else {
                        generateInvoiceButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Mode 5 draws start and end markers on the static map. Other modes load the ride's
            // own map URL, unless the share popup was requested, with "&" plus a number from 0 to
            // 49 and a trailing "1" appended (for example "&231"), so repeated loads usually use a
            // different URL.
            if (ride.getRideMode() == 5) {
                this.mapUrl += "&zoom=13&sensor=false&markers=" + ride.getStartLatitude() + "," + ride.getStartLongitude() + "&markers=" + ride.getEndLatitude() + "," + ride.getEndLongitude();
                ImageLoader.getInstance().displayImage(mapUrl, ((ImageView) findViewById(R.id.pathIV)), NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.track_default));
                findViewById(R.id.pathIV).setVisibility(View.VISIBLE);
            } else if (!getIntent().getBooleanExtra("showSharePopup", false)) {
                ImageLoader.getInstance().displayImage(ride.getRideMap() + "&" + new Random().nextInt(50) + "1", ((ImageView) findViewById(R.id.pathIV)), NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.track_default));
                findViewById(R.id.pathIV).setVisibility(View.VISIBLE);
            }
            try {
                // Converts the UTC start time into a display pattern; if parsing fails, the field
                // keeps its layout text.
                String date = DateTime.getDateFromUTC(ride.getStartTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a, dd MMM yyyy");
                ((TextView) findViewById(R.id.textViewStartTime)).setText(date);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Opened last because the dialog reads ride and the fields set above.
            if (getIntent().getBooleanExtra("showSharePopup", false)) {
                showSocialSharingDialog();
            }
        }
    }

    /**
     * Removes baseReceiver before requesting, with the try absorbing the error when it is not
     * registered. Then it fetches GET_RIDE_DETAIL_URL + id + "/details".
     */
    private void makeRequest(int reqType) {
        try {
            unregisterReceiver(baseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Constants.GET_RIDE_DETAIL_URL + rideId + "/details";
        request(url, reqType);
    }

    /**
     * The reply arrives in onVolleyResultListener as a RideDetail; reqType is passed through
     * unchanged.
     */
    private void request(String url, int reqType) {


        NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class, reqType, url, null);
    }

    @Override
    public void onClick(View v) {
        // super runs first, then only the pay button is handled: an analytics event is logged and,
        // when online, PAYMENT_PENDING_URL is posted.
        super.onClick(v);
        if (v.getId() == R.id.payButton) {
            NortavanAnalytic.getInstance(this).logEvent(getString(R.string.make_payment), Constants.BUTTON_ID, 24);
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                NortavanVolley.getInstance().showProgress(this);
                NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 1, Constants.PAYMENT_PENDING_URL, null);
            }

        }

    }

    @Override
    public void onVolleyResultListener(Object object, String requestUrl) {
        try {
            // Checked first and returned from, so both detail and review replies never reach the
            // branches below. Both URLs parse into RideDetail.
            if ((requestUrl.contains(Constants.RIDE_REVIEW_URL) || requestUrl.contains(Constants.GET_RIDE_DETAIL_URL)) && object instanceof RideDetail) {
                rideDetail = (RideDetail) object;
                Log.d("TAG", requestUrl + " " + rideDetail.getCode());
                if (requestUrl.contains(Constants.RIDE_REVIEW_URL)) {
                    // The last-location observer is added only when the returned LiveData has no
                    // active observers, so repeated reviews do not stack observers.
                    if (rideDetail.getData() != null && rideDetail.getData().getRide() != null && !rideLocationViewModel.getLastLocation(rideDetail.getData().getRide().getRideId()).hasActiveObservers()) {
                        rideLocationViewModel.getLastLocation(rideDetail.getData().getRide().getRideId()).observe(this, new Observer<RideLocation>() {
                            @Override
                            public void onChanged(RideLocation rideLocation) {
                                currentLocation = rideLocation;
                            }
                        });
                    }
                    // This saved copy is the fallback onCreate reads when no ride id is passed.
                    // The sharing dialog is then dismissed because the rating flow has finished.
                    NortavanUtils.getInstance().saveObjectToSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", rideDetail);
                    Utils.notifyRideDetail(this, true, rideDetail.getCode());
                    if (socialSharingDialog != null && socialSharingDialog.isShowing()) {
                        socialSharingDialog.dismiss();
                    }
                } else {
                    // A plain details reply, with request type 0 from onCreate, fills the screen.
                    setData();
                }
                return;
            }
            if (requestUrl.contains(Constants.PAYMENT_PENDING_URL)) {
                CommonResponse commonResponse = (CommonResponse) object;


                // 12009 opens UPI authentication with the reply message as "DATA" (result 10008).
                // 20005 opens AddBalanceActivity with the due (result 1003). 20006 and 30007
                // attach a payment mode, and 20000 refreshes ride and rider details. Any other
                // code does nothing.
                if (commonResponse.getCode() == 12009) {
                    String intent = commonResponse.getMessage();
                    Intent intent1 = new Intent(mActivity, UpiChromeCustomWithCallback.class);
                    intent1.putExtra("title", "Upi Authentication");
                    intent1.putExtra("DATA", intent);
                    startActivityForResult(intent1, 10008);

                } else if (commonResponse.getCode() == 20005) {
                    Intent intent = new Intent(this, AddBalanceActivity.class);
                    intent.putExtra("DATA", balanceDue);
                    startActivityForResult(intent, 1003);
                } else if (commonResponse.getCode() == 20006 || commonResponse.getCode() == 30007) {
                    attachPaymentMode();
                } else if (commonResponse.getCode() == 20000) {
                    Utils.notifyRideDetail(this, commonResponse.getCode());
                    Utils.getRiderDetail(this);
                }


            } else if (requestUrl.contains(Constants.RIDE_RATING)) {
                CommonResponse commonResponse = (CommonResponse) object;

            } else if (requestUrl.contains(Constants.GET_PROFILE_URL)) {
                // Stores the profile where showSocialSharingDialog reads it, together with the
                // payment option.
                LoginData data = (LoginData) object;
                NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, data);
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, data.getPaymentOption());

            } else if (requestUrl.contains(Constants.UPLOAD_FILE_URL)) {
                // The upload reply is a list of ids; only the first is used, because a single
                // image is uploaded.
                socialPhotoId = ((List<Long>) object).get(0);
                callSocialApi();
            } else if (requestUrl.contains(Constants.SOCIAL_SHARE)) {
                // Type 3 opens Instagram only after the server has recorded the share. Type -1 is
                // a rating: it shows a confirmation and then requests the review URL, whose reply
                // saves the detail and closes the dialog.
                if (socialNetworkType == 3) {
                    callInstagramApi();
                } else if (socialNetworkType == -1) {
                    onVolleyErrorListener("Ride Rated Successfully");
                    if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null && rideDetail.getData().getRide().getRideId() != null) {
                        String url = Constants.RIDE_REVIEW_URL + rideDetail.getData().getRide().getRideId() + "/review";
                        request(url, 1);
                    }
                } else {
                    onVolleyErrorListener("Successful Shared!");
                }

            }


        } catch (Exception e) {
            // Any failure in a branch, including a reply of an unexpected type, ends here with a
            // generic message.
            e.printStackTrace();
            onVolleyErrorListener("Something went wrong. Please try again.");
        }
    }

    /**
     * Also used as the screen's message display. Strings become snackbars, a CommonResponse shows
     * its message, and other types are ignored.
     */
    @Override
    public void onVolleyErrorListener(Object object) {

        if (object instanceof String) {
            NortavanUtils.showSnackBar(this.mActivity, object.toString());
        } else if (object instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) object;
            onVolleyErrorListener(commonResponse.getMessage());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The callback manager is null if the sharing dialog was never shown; the empty catch
        // absorbs that case.
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        // Forwards the Twitter login result when authenticateUser created a client.
        if (client != null) {
            client.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            // After funds are added (1003), the pay button is tapped again to retry the payment.
            // Camera or file results go to saveOnActivityResult, which reports back through
            // onEvent.
            if (requestCode == 1003) {
                payButton.performClick();
            } else if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {
                if (imagePath == null)
                    imagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, data);
            }
        } else if (resultCode == RESULT_CANCELED && (requestCode == 10007 || requestCode == 10008)) {
            onVolleyErrorListener("Transaction Failed");
        }
    }

    @Override
    public void onEvent(int eventType) {

    }

    /**
     * For the mandate-success broadcast, refreshType 12015 refreshes ride and rider details like
     * payment code 20000, and 12014 shows a purchase message; other values are ignored.
     */
    public void onBroadcastReceived(Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS")) {
            int code = intent.getIntExtra("refreshType", -1);
            if (12015 == code) {
                Utils.notifyRideDetail(this, 20000);
                Utils.getRiderDetail(this);
            } else if (12014 == code) {
                onVolleyErrorListener("Pass Purchased Successfully.");

            }
        }


    }

    @Override
    public void onEvent(int eventType, Object obj) {
        // Stores the captured image and shares it at once, using the network chosen before the
        // camera opened.
        if (eventType == NortavanImage.TAKE_PICTURE || eventType == NortavanImage.SELECT_FILE) {
            imageObj = obj;
            sharePost();
        }
    }


    /**
     * Facebook and Twitter post the photo first and record the share on success. Instagram records
     * first, through the upload and callSocialApi, and callInstagramApi runs from the SOCIAL_SHARE
     * reply. Type -1 does nothing here.
     */
    private void sharePost() {
        if (socialNetworkType == 1) {
            try {
                SharePhoto photo;
                // From Android Q onward, the bitmap is read through getBitMapForAboveQ rather than
                // Utils.getBitmapFromPath.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Bitmap bitmap = NortavanImage.getInstance().getBitMapForAboveQ(imagePath, this);
                    photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                } else {
                    Bitmap bMap = Utils.getBitmapFromPath(mActivity, imagePath);
                    photo = new SharePhoto.Builder().setBitmap(bMap).build();
                }
                ShareMediaContent content = new ShareMediaContent.Builder()
                        .addMedium(photo).setPageId("YOUR_FACEBOOK_PAGE_ID")
                        .setShareHashtag(new ShareHashtag.Builder().setHashtag("#RidelyKar #GoElectric").build())

                        .build();
                // The result comes back through the callback registered in facebookSharingInit.
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (socialNetworkType == 2) {

            try {
                Bitmap bMap;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    bMap = NortavanImage.getInstance().getBitMapForAboveQ(imagePath, this);
                else
                    bMap = Utils.getBitmapFromPath(mActivity, imagePath);
                // insertImage adds the bitmap to the shared image store and returns its content
                // URI string, which the composer needs. If the insert fails, the catch ends the
                // share.
                Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bMap, getPackageName(), getPackageName()));
                TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                // With an active session the composer opens directly; otherwise the user is logged
                // in first.
                if (session != null) {

                    shareUsingNativeComposer(session, bmpUri);

                } else {
                    authenticateUser(bmpUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (socialNetworkType == 3) {
            if (socialPhotoId == 0) {
                uploadSocialImageToServer();
            } else {
                callSocialApi();
            }
        }

    }

    /**
     * Copies the captured bitmap into the image store, then sends it with a caption to the
     * Instagram package only. ActivityNotFoundException means that package is missing.
     */
    private void callInstagramApi() {
        try {
            Bitmap bMap;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                bMap = NortavanImage.getInstance().getBitMapForAboveQ(imagePath, this);
            else
                bMap = Utils.getBitmapFromPath(mActivity, imagePath);
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bMap, getPackageName(), getPackageName()));

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            share.putExtra(Intent.EXTRA_TEXT, "Try #RidelyGo, get 1st ride free: https://link.ridely.example");
            try {
                startActivityForResult(share, Constants.INSTAGRAM_CODE);
            } catch (ActivityNotFoundException ex) {
                onVolleyErrorListener("Instagram not Installed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareUsingNativeComposer(TwitterSession session, Uri bmpUri) {
        // The composer reports its outcome through the broadcasts handled by tweetReceiver.
        Intent intent = new ComposerActivity.Builder(this)
                .session(session)
                .image(bmpUri)
                .text("Try #RidelyGo, get 1st ride free: https://link.ridely.example" + " @RidelyApp")
                .hashtags("#RidelyKar #GoElectric")
                .createIntent();
        startActivity(intent);
    }

    /**
     * On success the new session goes straight to the composer; on failure a toast appears. The
     * client field lets onActivityResult forward the login result.
     */
    private void authenticateUser(Uri bmpUri) {
        client = new TwitterAuthClient();
        client.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> twitterSessionResult) {

                shareUsingNativeComposer(twitterSessionResult.data, bmpUri);
            }

            @Override
            public void failure(TwitterException e) {
                Toast.makeText(mActivity, "Failed to authenticate by Twitter. Please try again.", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * With isBad false, the positive button, when online, marks the store rating as given and
     * opens the store listing after 800 ms. With isBad true, it opens support. Either button
     * dismisses the dialog, which sends the rating.
     */
    public void showCommonButtonDailog(String title, String message, String pButton, String nButton, boolean isBad) {

        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_common_button_layout);
        dialog.setCanceledOnTouchOutside(false);

        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.detailTV)).setText(message);
        ((Button) dialog.findViewById(R.id.successButton)).setText(pButton);
        ((Button) dialog.findViewById(R.id.failButton)).setText(nButton);

        (dialog.findViewById(R.id.successButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isBad) {
                    if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                        // Set before dialog.dismiss below, because dismissing runs updateRating,
                        // which reads ratedPlaystore.
                        NortavanUtils.getInstance().saveToSharedPreference(context, "PLAY_STORE_RATING_GIVEN", true);
                        ratedPlaystore = true;

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                NortavanAnalytic.getInstance(mActivity).logFacebookEvent("TAP_GREAT_EXPERIENCE");
                                marketIntent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                                startActivity(marketIntent);
                            }
                        }, 800);
                    }

                } else {
                    NortavanAnalytic.getInstance(mActivity).logFacebookEvent("TAP_BAD_EXPERIENCE");

                    Intent intent = new Intent(mActivity, SupportActivity.class);
                    intent.putExtra("otherHelp", true);
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
                dialog.dismiss();
            }
        });
        // Runs for every dismissal, so the rating is sent whether the rider accepts or declines.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                updateRating();
            }
        });

        ((TextView) dialog.findViewById(R.id.failButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Width is the screen minus 40 pixels and the height wraps the content, with the
        // background dimmed to 0.88.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = (display.getWidth() - 40);
        int height = (display.getHeight());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.88f;
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Sends text such as "Rating: 4.0 | PlayStore: true" with type 4 to SOCIAL_SHARE. The reply
     * takes the rating branch because ratingChanged left socialNetworkType at -1.
     */
    private void updateRating() {
        SocialTracker tracker = new
                SocialTracker("Rating: " + rideRatingBar.getRating() + " | PlayStore: " + ratedPlaystore, rideDetail.getData().getRide().getRideId().longValue()
                , loginData.getUser().getUserId(), 4);
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 1, Constants.SOCIAL_SHARE, tracker);
        }
    }

    /**
     * Fetches the profile with request type 0 only when online; the reply is stored by the
     * GET_PROFILE_URL branch.
     */
    private void getLoginData() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, LoginData.class, 0, Constants.GET_PROFILE_URL);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
