/*
 * Shows how far the signed-in user and all users together have cycled, measured in metres against
 * a ladder of distance milestones named in its texts (Earth's perimeter, Moon, Mars, Jupiter,
 * Sun). onCreate reads the stored login data and scrolls the page to its bottom once it is laid
 * out. Only when a network is available does it ask the milestone URL for this user's figures. The
 * reply comes back through onVolleyResultListener, which parses two distances and a start time,
 * writes a remaining-distance line per milestone and picks an achievement marker for the group and
 * one for the user. Errors reach onVolleyErrorListener and end as a snackbar.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as its own VolleyResultCallBack, so the network layer calls back into this activity for
 * both the result and the error; clicks on the back icon and the leaderboard row come to onClick
 * because the activity is set as their listener.
 */
public class MileStone extends BaseActivity implements VolleyResultCallBack {
    private Activity mActivity = this;
    /**
     * Read from shared preferences in onCreate; it supplies the userId for the request and the
     * name in the greeting, so it must be loaded before either of them runs.
     */
    private LoginData loginData;
    /**
     * One text per milestone plus the greeting; they are filled only in the result callback, so
     * they keep the layout's own text until a reply is parsed.
     */
    private TextView mGalaxyTV, mSunTV, mStartTV, mEarthTV, mMoonTV, mMarsTV, mJupiterTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone);
        findViewById(R.id.backIV).setOnClickListener(this);
        mStartTV = findViewById(R.id.startpoint_tv);
        mEarthTV = findViewById(R.id.earth_stone_tv);
        mMoonTV = findViewById(R.id.moon_stone_tv);
        mMarsTV = findViewById(R.id.mars_stone_tv);
        mJupiterTV = findViewById(R.id.jupiter_stone_tv);
        mSunTV = findViewById(R.id.sun_stone_tv);
        mGalaxyTV = findViewById(R.id.galaxy_stone_tv);
        findViewById(R.id.leaderBoard_rl).setOnClickListener(this);
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        // Posting defers the scroll until after the first layout pass; called directly here, the
        // ScrollView would not yet know its content height and fullScroll(FOCUS_DOWN) would not
        // reach the bottom.
        findViewById(R.id.milestone_sv).post(new Runnable() {
            @Override
            public void run() {
                ScrollView milestoneSV = findViewById(R.id.milestone_sv);
                milestoneSV.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Without a network nothing is requested and no message is shown, so the milestone texts
        // stay as laid out.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.GET_MILE_STONE_URL).buildUpon();
            // The Uri builder adds the id as a proper query parameter, e.g. id 42 gives
            // GET_MILE_STONE_URL?userId=42, or &userId=42 if the constant already carries a query.
            builder.appendQueryParameter("userId", "" + loginData.getUserId());
            NortavanVolley.getInstance().showProgress(this);
            // The reply arrives in onVolleyResultListener as a raw String, which is cast and
            // parsed as JSON there.
            NortavanVolley.getInstance().requestStringResponse(null, this, 0, builder.build().toString());
        }
    }

    /**
     * Finishes and swaps in the slide_out/slide_in animations before the base back handling, so
     * the back key and the back icon leave the screen the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
        super.onBackPressed();
    }

    /**
     * Base handling runs first, then both ids are checked with independent ifs.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.leaderBoard_rl) {
            // finish() runs before the new activity starts, so the leaderboard replaces this
            // screen rather than stacking on it, and going back from there will not return here.
            finish();
            startActivity(new Intent(mActivity, LeaderBoard.class));
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
        if (v.getId() == R.id.backIV) {
            onBackPressed();
        }
    }

    /**
     * Any exception, from a missing key, a number that will not parse or a bad date, is caught and
     * ends the update where it happened: views set before that point keep their new text and the
     * rest stay unchanged.
     */
    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // The check uses contains, so a request type that includes the milestone URL plus its
        // appended userId query still matches.
        if (requestType.contains(Constants.GET_MILE_STONE_URL)) {
            try {
                JSONObject jsonObject = new JSONObject((String) object);
                // Prefixing "0" makes an empty text value read as zero, while a value such as
                // 1234.5 becomes "01234.5" and parses unchanged to 1234.5.
                double totalAllDistance = Double.parseDouble("0" + jsonObject.get("allUsersTotalDistance"));
                double totalMyDistance = Double.parseDouble("0" + jsonObject.get("totalDistance"));
                // Each line shows what is left in km while the group total in metres is below that
                // milestone's distance, and a crossed message otherwise; e.g. a total of 5.0e7 m
                // gets the crossed text on the Earth line (4.007e7 - 5.0e7 < 0) and leaves the
                // Moon line at (3.844e8 - 5.0e7) / 1000 = 334400.0 kms.
                mEarthTV.setText((4.007e+7 - totalAllDistance) > 0 ? String.format("We need just %.1f kms to cover Earth's perimeter", (4.007e+7 - totalAllDistance) / 1000) : "Together we've crossed Earth's perimeter, let's target Moon as our next milestone");
                mMoonTV.setText((3.844e+8 - totalAllDistance) > 0 ? String.format("Moon is just %.1f kms away", (3.844e+8 - totalAllDistance) / 1000) : "Together we've crossed Moon, let's target Mars as our next milestone");
                mMarsTV.setText((2.25e+11 - totalAllDistance) > 0 ? String.format("Mars is %.1f kms away", (2.25e+11 - totalAllDistance) / 1000) : "Together we've crossed Mars, let's target Jupiter as our next milestone");
                mJupiterTV.setText((5.88e+11 - totalAllDistance) > 0 ? String.format("Jupiter is %.1f kms away", (5.88e+11 - totalAllDistance) / 1000) : "Together we've crossed Jupiter, let's target Sun as our next milestone");
                mSunTV.setText((1.496e+11 - totalAllDistance) > 0 ? String.format("Sun is %.1f kms away", (1.496e+11 - totalAllDistance) / 1000) : "Together we've crossed Sun, let's target Galaxy as our next milestone");
                // The galaxy line is fixed text and does not depend on any distance.
                mGalaxyTV.setText("Sky is the limit. Keep cycling. Lets build a green world together!");

                // TextUtils.isEmpty covers both null and empty names, which show as Guest; any
                // other name is trimmed.
                String userName = TextUtils.isEmpty(loginData.getName()) ? "Guest" : loginData.getName().trim();
                // The server time is read with the default locale, while the display always uses
                // English month names, giving day, full month name and four-digit year.
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat clientFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
                // createdTime must match the server pattern; if it fails to parse, the exception
                // skips all the marker updates below, though the milestone lines above are already
                // set.
                Date startDate = serverFormat.parse(jsonObject.getString("createdTime"));
                mStartTV.setText("Hi " + userName + " your Cyclora cycling journey started on " + clientFormat.format(startDate));

                // The group total picks a marker by range in metres: [0, 4.007e7] shows the plain
                // achievement text and icon, (4.007e7, 3.844e8] the earth layout, (3.844e8,
                // 2.25e11] the moon layout, (2.25e11, 5.88e11] the mars layout and above 5.88e11
                // the jupiter layout, each branch hiding the others; e.g. 5.0e7 m shows
                // earth_achievement_rl with "Together, we have travelled 50000.0 kms".
                if (totalAllDistance >= 0 && totalAllDistance <= 4.007e+7) {
                    findViewById(R.id.achievement_tv).setVisibility(View.VISIBLE);
                    findViewById(R.id.achievement_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.earth_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.achievement_tv)).setText(String.format("Together, we have travelled %.1f kms", (totalAllDistance / 1000)));
                } else if (totalAllDistance > 4.007e+7 && totalAllDistance <= 3.844e+8) {
                    findViewById(R.id.achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.moon_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.earth_achievement_tv)).setText(String.format("Together, we have travelled %.1f kms", (totalAllDistance / 1000)));
                } else if (totalAllDistance > 3.844e+8 && totalAllDistance <= 2.25e+11) {
                    findViewById(R.id.achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.mars_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.earth_achievement_tv)).setText(String.format("Together, we have travelled %.1f kms", (totalAllDistance / 1000)));
                } else if (totalAllDistance > 2.25e+11 && totalAllDistance <= 5.88e+11) {
                    findViewById(R.id.achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.jupiter_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.earth_achievement_tv)).setText(String.format("Together, we have travelled %.1f kms", (totalAllDistance / 1000)));
                } else if (totalAllDistance > 5.88e+11) {
                    findViewById(R.id.achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.sun_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.earth_achievement_tv)).setText(String.format("Together, we have travelled %.1f kms", (totalAllDistance / 1000)));
                } else if (totalAllDistance > 1.496e+11) {
                    findViewById(R.id.achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_achievement_rl).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.earth_achievement_tv)).setText(String.format("Together, we have travelled %.1f kms", (totalAllDistance / 1000)));
                }

                // The user's own total goes through the same ranges on the user_* views, so the
                // group marker and the user marker can sit at different milestones; e.g. 1.2e4 m
                // for the user shows user_achievement_tv as "Your total distance travelled so far
                // is 12.0 kms".
                if (totalMyDistance >= 0 && totalMyDistance <= 4.007e+7) {
                    findViewById(R.id.user_achievement_tv).setVisibility(View.VISIBLE);
                    findViewById(R.id.user_achievement_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.earth_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_user_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.user_achievement_tv)).setText(String.format("Your total distance travelled so far is %.1f kms", (totalMyDistance / 1000)));
                } else if (totalMyDistance > 4.007e+7 && totalMyDistance <= 3.844e+8) {
                    findViewById(R.id.user_achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.user_achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_user_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.moon_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_user_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.user_achievement_tv)).setText(String.format("Your total distance travelled so far is %.1f kms", (totalMyDistance / 1000)));
                } else if (totalMyDistance > 3.844e+8 && totalMyDistance <= 2.25e+11) {
                    findViewById(R.id.user_achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.user_achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_user_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.mars_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_user_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.user_achievement_tv)).setText(String.format("Your total distance travelled so far is %.1f kms", (totalMyDistance / 1000)));
                } else if (totalMyDistance > 2.25e+11 && totalMyDistance <= 5.88e+11) {
                    findViewById(R.id.user_achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.user_achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_user_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.jupiter_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_user_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.user_achievement_tv)).setText(String.format("Your total distance travelled so far is %.1f kms", (totalMyDistance / 1000)));
                } else if (totalMyDistance > 5.88e+11) {
                    findViewById(R.id.user_achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.user_achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_user_achievement_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.sun_user_achievement_rl).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.user_achievement_tv)).setText(String.format("Your total distance travelled so far is %.1f kms", (totalMyDistance / 1000)));
                } else if (totalMyDistance > 1.496e+11) {
                    findViewById(R.id.user_achievement_tv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.user_achievement_iv).setVisibility(View.INVISIBLE);
                    findViewById(R.id.earth_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.moon_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.mars_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.jupiter_user_achievement_rl).setVisibility(View.INVISIBLE);
                    findViewById(R.id.sun_user_achievement_rl).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.user_achievement_tv)).setText(String.format("Your total distance travelled so far is %.1f kms", (totalMyDistance / 1000)));
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * A String error becomes a snackbar; a CommonResponse is unwrapped to its message and passed
     * through again, so it shows only if that message is a String, and any other type is ignored.
     */
    @Override
    public void onVolleyErrorListener(Object object) {
        if (object instanceof String) {
            NortavanUtils.showSnackBar(mActivity, object.toString());
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }
}
