/*
 * Invite screen that shares a short Firebase Dynamic Link carrying the signed-in user's mobile
 * number. onCreate first requires saved login data, then starts building the short link
 * asynchronously and loads the first banner from Utils.getBanner into the image. The invite button
 * checks the stored link task and opens the share intent only once the task has succeeded with a
 * link, so taps before that do nothing.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

public class FreeRidesActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imageView;
    private LoginData loginData;
    private Activity mActivity = this;
    private Banner[] banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_rides);
        setBackHeader("Invite Friends");
        imageView = (ImageView) findViewById(R.id.imageView);

        loginData = (LoginData) NortavanUtils.getInstance()
                .getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        // Without saved login data the screen closes and sends the user to log in; the return
        // keeps the code below from reading the null login data.
        if (loginData == null) {
            finish();
            Utils.goForLogIn(this);
            return;
        }

        // The task is kept in shortLinkTask, and the invite button reads its result later instead
        // of relying on the completion callback.
        shortLinkTask = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setDomainUriPrefix("https://links.example/")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.mobycy")
                                .setMinimumVersion(0)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.mobycy.mobycy")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("2.0.0")
                                .build())
                .setLink(Uri.parse("https://app.example/?mob=" + loginData.getUser().getMobile()))
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                        }
                    }
                });
        banners = Utils.getBanner(this, 17);
        // A null or empty banner array leaves the image view unset.
        if (banners != null && banners.length > 0) {
            // The image URL is FILE_URL with the first banner's file id appended.
            String imageUrl = Constants.FILE_URL + banners[0].getFileId();

            RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext())
                    .load(imageUrl)
                    .fitCenter();
            requestBuilder
                    .into(imageView);
        }
        findViewById(R.id.invite_friends_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getResult() throws unless the link task has succeeded
                if (NortavanUtils.getInstance()
                        .getObjectFromSharedPreference(FreeRidesActivity.this, Constants.LOGIN_DATA, LoginData.class) != null
                        && shortLinkTask != null && shortLinkTask.isSuccessful()
                        && shortLinkTask.getResult().getShortLink() != null) {
                    shareDeepLink(shortLinkTask.getResult().getShortLink().toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseCrashlytics.getInstance().log("FeedBackRidesScreen");
    }

    private void shareDeepLink(String deepLink) {
        // Sends the link as plain text through ACTION_SEND with a fixed subject.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Firebase Deep Link");
        intent.putExtra(Intent.EXTRA_TEXT, deepLink);
        startActivity(intent);
    }

    /**
     * Builds a long, unshortened link synchronously, passing minVersion as the Android minimum
     * version; it reads loginData, so onCreate must have passed the login check.
     */
    private Uri buildDeepLink(Uri deepLink, int minVersion) {

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDomainUriPrefix("https://deeplinks.example/")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.mobycy")
                                .setMinimumVersion(minVersion)
                                .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.mobycy.mobycy").build())
                .setLink(Uri.parse("https://app.example/?mob=" + loginData.getUser().getMobile()))
                .buildDynamicLink();

        return dynamicLink.getUri();
    }

    /**
     * Set once in onCreate; null only if onCreate returned early for a missing login.
     */
    Task<ShortDynamicLink> shortLinkTask;
}
