/*
 * Shows a leaderboard for the logged-in user, loaded from GET_LEADER_BOARD_URL with the user's id.
 * onCreate reads the saved LoginData, fills the header from it and, when the network is available,
 * starts the request. onVolleyResultListener copies the response into the topRider field through
 * clone, then shows either the normal layout with the rank, the crowns and a refreshed list, or,
 * when isPreviousMonth is true, the three previous top users over a banner. onClick handles the
 * share and info buttons; sharing needs both permission checks to pass before a screenshot is
 * sent.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.adapter.TopRiderAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.TopRider;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.Objects;

public class LeaderBoard extends BaseActivity implements VolleyResultCallBack {

    @BindView(R.id.firstuser_image_iv)
    CircleImageView firstuserImageIv;
    @BindView(R.id.seconduser_image_iv)
    CircleImageView seconduserImageIv;
    @BindView(R.id.thirduser_image_iv)
    CircleImageView thirduserImageIv;
    @BindView(R.id.firstuser_name)
    TextView firstuserName;
    @BindView(R.id.seconduser_name)
    TextView seconduserName;
    @BindView(R.id.thirduser_name)
    TextView thirduserName;
    @BindView(R.id.action_share)
    ImageView actionShare;
    @BindView(R.id.firstday_layout)
    LinearLayout firstdayLayout;
    @BindView(R.id.leaderboard_bg_iv)
    ImageView leaderboardBgIv;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.normal_layout)
    LinearLayout normalLayout;
    @BindView(R.id.time_crown)
    ImageView timeCrown;
    @BindView(R.id.distance_crown)
    ImageView distanceCrown;
    @BindView(R.id.ride_crown)
    ImageView rideCrown;
    private LoginData loginData;
    private ImageView profilePicIV;
    private TextView nameTV;
    private RecyclerView topRiderRV;
    /**
     * Alias for this, used inside the anonymous listeners where this would mean the listener.
     */
    private Activity mActivity = this;
    private TextView rankTV;
    /**
     * Created up front so that the adapter, the share button and the info dialog can read it
     * before any response arrives. The response is copied into this same object.
     */
    private TopRider topRider = new TopRider();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);

        ButterKnife.bind(this);
        setBackHeader(getString(R.string.title_activity_leader_board));
        profilePicIV = (ImageView) findViewById(R.id.user_image_iv);
        nameTV = (TextView) findViewById(R.id.user_name_tv);
        rankTV = (TextView) findViewById(R.id.rank_tv);
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this,
                Constants.LOGIN_DATA, LoginData.class);
        // finish does not stop onCreate, so the list is still set up below. The loginData != null
        // check that follows skips the request and the button listeners in that case.
        if (loginData == null) {
            finish();
            Utils.goForLogIn(this);
        }
        topRiderRV = (RecyclerView) findViewById(R.id.top_rider_rv);
        topRiderRV.setLayoutManager(new LinearLayoutManager(this));
        topRiderRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        topRiderRV.setItemAnimator(new DefaultItemAnimator());
        // The adapter is handed topRider.getTopUser() once here. Later updates reach the list only
        // through the clone in onVolleyResultListener followed by notifyDataSetChanged.
        topRiderRV.setAdapter(new TopRiderAdapter(this, topRider.getTopUser()));

        if (loginData != null) {
            String profilePicUrl = NortavanUtils.getInstance().getImageFullPath(
                    loginData.getProfilePicId(), Constants.FILE_URL);
            ImageLoader.getInstance().
                    displayImage(profilePicUrl, profilePicIV,
                            NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.profilepic));
            nameTV.setText(TextUtils.isEmpty(loginData.getName()) ? getString(R.string.guest) : loginData.getName());


            // When offline, no request is made and no message is shown, so the header keeps only
            // the login data.
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                Uri.Builder builder = Uri.parse(Constants.GET_LEADER_BOARD_URL).buildUpon();
                // Concatenating with "" turns the id into its decimal string for the query
                // parameter.
                builder.appendQueryParameter("userId", "" + loginData.getUserId());
                String url = builder.build().toString();
                NortavanVolley.getInstance().showProgress(this);
                NortavanVolley.getInstance().makingJsonRequest(this, TopRider.class, Request.Method.GET, url, null);
            }
            // Registered only for a logged-in user, so without login the share and info buttons do
            // nothing here.
            actionShare.setOnClickListener(this);
            info.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.action_share:
                try {
                    if (NortavanImage.getInstance().verifyCameraStoragePermissions(this) &&
                            NortavanImage.getInstance().verifyStoragePermissions(mActivity)) {
                        // Shares a screenshot of current_user_rl in the normal mode, or of
                        // firstday_layout when isPreviousMonth is true. Any exception, including
                        // from the permission checks, is swallowed, so a failed share gives no
                        // feedback.
                        Utils.shareScreenShotToOtherApp(mActivity, getString(R.string.title_activity_leader_board), "", !topRider.isPreviousMonth() ? findViewById(R.id.current_user_rl) : findViewById(R.id.firstday_layout));
                    }
                } catch (Exception ignore) {
                }
                break;
            case R.id.info:
                try {
                    // A new dialog is built on each tap of info, and it can only be closed with
                    // its own close button or by going back.
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_leaderboard);
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView firstuserDialogIv = (ImageView) dialog.findViewById(R.id.firstuser_dialog_image_iv);
                    ImageView seconduserDialogIv = (ImageView) dialog.findViewById(R.id.seconduser_dialog_image_iv);
                    ImageView thirduserDialogIv = (ImageView) dialog.findViewById(R.id.thirduser_dialog_image_iv);
                    ImageView leaderBoardDialogIv = (ImageView) dialog.findViewById(R.id.leaderboard_dialog_bg_iv);
                    ImageView actionShare = (ImageView) dialog.findViewById(R.id.action_share);
                    ImageView close = (ImageView) dialog.findViewById(R.id.close);
                    TextView firstuserNameDialog = (TextView) dialog.findViewById(R.id.firstuser_dialog_name);
                    TextView seconduserNameDialog = (TextView) dialog.findViewById(R.id.seconduser_dialog_name);
                    TextView thirduserNameDialog = (TextView) dialog.findViewById(R.id.thirduser_dialog_name);

                    // This share button captures the dialog's leaderboard_info layout instead of
                    // the activity's views.
                    actionShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (NortavanImage.getInstance().verifyCameraStoragePermissions(mActivity) &&
                                        NortavanImage.getInstance().verifyStoragePermissions(mActivity)) {
                                    Utils.shareScreenShotToOtherApp(mActivity, getString(R.string.title_activity_leader_board), "", (LinearLayout) dialog.findViewById(R.id.leaderboard_info));
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });
                    // Uses the first banner returned for the same id as setBanner. If none is
                    // returned, the dialog keeps its layout's background.
                    Banner leaderboardBanner[] = Utils.getBanner(this, 13);
                    if (leaderboardBanner != null && leaderboardBanner.length > 0) {
                        ImageLoader.getInstance().displayImage(Constants.FILE_URL + leaderboardBanner[0].getFileId(), leaderBoardDialogIv);
                    }
                    // Fills only the places for which previous top users exist; the others keep
                    // their layout defaults.
                    if (topRider.getPrevTopUsers() != null) {
                        if (topRider.getPrevTopUsers().size() > 0)
                            setfirstDayData(topRider.getPrevTopUsers().get(0), firstuserDialogIv, firstuserNameDialog);
                        if (topRider.getPrevTopUsers().size() > 1)
                            setfirstDayData(topRider.getPrevTopUsers().get(1), seconduserDialogIv, seconduserNameDialog);
                        if (topRider.getPrevTopUsers().size() > 2)
                            setfirstDayData(topRider.getPrevTopUsers().get(2), thirduserDialogIv, thirduserNameDialog);
                    }

                    // Leaves 80 pixels less than the display width. For example, a 1080-pixel
                    // screen gives a 1000-pixel dialog.
                    int dialogWidth = getWindowManager().getDefaultDisplay().getWidth() - 80;
                    Window window = dialog.getWindow();
                    window.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A transparent window background lets the dialog layout's own shape show
                    // instead of the default frame.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                } catch (Exception ignore) {
                }
                break;
        }
    }


    /**
     * The cast runs before the try, and the result replaces topRider's contents in place, so the
     * adapter and later dialogs see the new data.
     */
    @Override
    public void onVolleyResultListener(Object result, String requestType) {
        if (requestType.contains(Constants.GET_LEADER_BOARD_URL)) {
            topRider.clone((TopRider) result);
            try {
                if (!topRider.isPreviousMonth()) {
                    Objects.requireNonNull(topRiderRV.getAdapter()).notifyDataSetChanged();
                    ImageLoader.getInstance().
                            displayImage(Constants.FILE_URL + topRider.getProfilePicId(), profilePicIV,
                                    NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.profilepic));
                    nameTV.setText(TextUtils.isEmpty(topRider.getName()) ? getString(R.string.guest) : topRider.getName());
                    // Produces text such as " Rank: " followed by the rank words, with the leading
                    // space included.
                    rankTV.setText(String.format(" Rank: %s", topRider.getRankWords()));
                    updateCrown(topRider.getDurationRewards(),timeCrown);
                    updateCrown(topRider.getDistanceRewards(),distanceCrown);
                    updateCrown(topRider.getRideRewards(),rideCrown);
                    normalLayout.setVisibility(View.VISIBLE);
                } else {
                    firstdayLayout.setVisibility(View.VISIBLE);
                    setBanner();
                    // These three calls assume at least three previous top users. With fewer, get
                    // throws and the catch below logs the error, so earlier places are filled and
                    // later ones keep their defaults.
                    setfirstDayData(topRider.getPrevTopUsers().get(0), firstuserImageIv, firstuserName);
                    setfirstDayData(topRider.getPrevTopUsers().get(1), seconduserImageIv, seconduserName);
                    setfirstDayData(topRider.getPrevTopUsers().get(2), thirduserImageIv, thirduserName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setBanner() {
        Banner leaderboardBanner[] = Utils.getBanner(this, 13);
        if (leaderboardBanner != null && leaderboardBanner.length > 0) {
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + leaderboardBanner[0].getFileId(), leaderboardBgIv);
        }
    }

    /**
     * The parameters share their names with the topRider and nameTV fields, so only the passed
     * rider and views are used. An empty name shows the placeholder "user name".
     */
    private void setfirstDayData(TopRider topRider, ImageView imageIV, TextView nameTV) {
        ImageLoader.getInstance().
                displayImage(Constants.FILE_URL + topRider.getProfilePicId(), imageIV,
                        NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.profilepic));
        nameTV.setText(TextUtils.isEmpty(topRider.getName()) ? "user name" : topRider.getName());
    }

    /**
     * A CommonResponse is reduced to its message and passed back through this method as a String.
     * A null message or any other error type shows nothing.
     */
    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String)
            NortavanUtils.showSnackBar(mActivity, error.toString());
        else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    /**
     * Maps 0 to 3 to the blank, bronze, silver and gold crowns. Any other value leaves the image
     * unchanged.
     */
    private void updateCrown(int crown, ImageView crownIV) {
        switch (crown){
            case 0:
               crownIV.setImageResource(R.drawable.blank_crown);
               break;
            case 1:
                crownIV.setImageResource(R.drawable.bronze_crown);
                break;
            case 2:
                crownIV.setImageResource(R.drawable.silver_crown);
                break;
            case 3:
                crownIV.setImageResource(R.drawable.gold_crown);
                break;
        }
    }

    /**
     * Closes the screen and replaces the default transition with the slide animations.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
    }

}
