package in.nortavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import in.nortavan.backend.Backend;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.service.MyFirebaseMessagingService;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

/**
 * Runs the app under Robolectric against the backend stand-in: points the app at the backend (the
 * BASE_URL setting SplashActivity reads), follows the screens the app opens and, as the device,
 * hands the app the backend's pushes.
 */
public class AppRun {
    public final Backend backend;
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    public final List<Activity> screens = new ArrayList<>();

    /** One port for the whole test JVM: classes that keep a URL once loaded (EcomConstants) stay right. */
    private static int port;

    public AppRun() throws Exception {
        ShadowChoreographer.setPaused(true);
        // the snackbar queue is static: one still showing when a previous test ended (its timeout lost
        // with that test's main looper) would hold back every later snackbar
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        backend = Backend.start(port);
        port = backend.port();
        // FileProvider keeps its roots in a static cache, but each test has a new files folder
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // the manifest's provider that starts the Facebook SDK, as Android does at the app's start
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        // Branch's instance outlives the application of a previous test: a new one for this app
        java.lang.reflect.Method shutDown = io.branch.referral.Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        io.branch.referral.Branch.getAutoInstance(app).setBranchRemoteInterface(new BranchServer());
        NortavanUtils.getInstance().saveToSharedPreference(app, Constants.BASE_URL_STORED, backend.baseUrl());
        Constants.BASE_URL = backend.baseUrl();
        Constants.BASE_RIDE_URL = backend.baseUrl();
        Constants.initConstants();
    }

    /** The state sign-in leaves (token and login data) for the seeded user 3 of the backend stand-in. */
    public void signedIn() {
        NortavanUtils utils = NortavanUtils.getInstance();
        utils.saveToSharedPreference(app, "ACCESS_TOKEN", "token-3");
        utils.saveObjectToSharedPreference(app, Constants.LOGIN_DATA, new com.google.gson.Gson().fromJson(
                "{'userId':3,'name':'Rider','email':'rider@example.com','mobile':'9876543210','user':{'mobile':'9876543210'},"
                        + "'authority':'ROLE_USER','accessToken':'token-3'}", in.nortavan.mobycy.dto.LoginData.class));
    }

    public void stop() {
        // the screens' threads and receivers (the ride screens' timers) run on into later tests until destroyed
        for (Activity screen : screens) {
            try {
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            } catch (RuntimeException alreadyGone) {
            }
        }
        backend.stop();
    }

    /** Opens an activity as Android would (created, started, resumed). */
    public Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(current);
        return current;
    }

    /** Lets the app run (main looper, network replies) until it opens a screen or waitMs pass. */
    public Activity next(long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            pushes();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent intent = shadowOf(app).getNextStartedActivity();
            // the hub's timed banner pop-up is passed over (HomeJobsTest checks it)
            if (intent != null && intent.getComponent() != null
                    && !intent.getComponent().getClassName().endsWith(".HomeEveryTimePopUpActivity")) {
                return open(intent);
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper for a while (replies to requests arrive on it). */
    public void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            pushes();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Firebase Cloud Messaging cannot be had here: as the device, hands the backend's pushes for the
     * signed-in user to the app's messaging service as they come.
     */
    private void pushes() {
        Store.User user = backend.store.userByToken(String.valueOf(NortavanUtils.getInstance().getFromSharedPreference(app, "ACCESS_TOKEN")));
        for (java.util.Iterator<Store.Push> it = backend.store.pushes.iterator(); user != null && it.hasNext(); ) {
            Store.Push push = it.next();
            if (push.userId == user.id) {
                it.remove();
                Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                        new com.google.firebase.messaging.RemoteMessage.Builder("app").setData(push.data).build());
            }
        }
    }

    public static void type(Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    /** Whether the screen comes to show the text (in one of its views, e.g. a snackbar) within 4 s. */
    public boolean shows(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            if (String.join("\n", texts(screen.getWindow().getDecorView())).contains(text)) {
                return true;
            }
            idle(100);
        }
        return false;
    }

    /** The texts the screen shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static String describe(Activity activity) {
        return activity.getClass().getName() + " " + texts(activity.getWindow().getDecorView());
    }

    /** The data of the Branch link opened before this start (JSON; "{}": none). */
    public String branchLinkData = "{}";

    /** Branch's server (link attribution) cannot be had: a session opens with branchLinkData. */
    private class BranchServer extends io.branch.referral.network.BranchRemoteInterface {
        @Override
        public BranchResponse doRestfulGet(String url) {
            return new BranchResponse("{}", 200);
        }

        @Override
        public BranchResponse doRestfulPost(String url, org.json.JSONObject payload) {
            try {
                return new BranchResponse(new org.json.JSONObject().put("session_id", "1").put("identity_id", "1")
                        .put("device_fingerprint_id", "1").put("link", "").put("data", branchLinkData).toString(), 200);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
