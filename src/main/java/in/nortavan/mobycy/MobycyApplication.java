package in.nortavan.mobycy;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Collections;

import in.nortavan.commons.db.DBHelper;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.RideLocation;
import in.nortavan.mobycy.service.RideCommunicationService;
import in.nortavan.mobycy.service.SyncService;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;
import io.branch.referral.Branch;

/**
 * The process-wide application object: sets up the image loader, Branch deep links and the local
 * ride-location database, starts the ride services, and gives the signed-in user's name and email
 * and the map API keys.
 */
public class MobycyApplication extends Application {
    private static MobycyApplication instance;

    public static MobycyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Branch.getAutoInstance(this);
        DBHelper.getInstance(this, Collections.singletonList(RideLocation.class), Constants.DEFAULT_APP_FOLDER,
                "mobycy.db", "1", false);
    }

    private LoginData loginData() {
        return NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
    }

    public String getName() {
        LoginData loginData = loginData();
        return loginData == null ? null : loginData.getName();
    }

    public String getEmail() {
        LoginData loginData = loginData();
        return loginData == null ? null : loginData.getEmail();
    }

    /** Google Maps keys (maps, directions, static maps); the real keys are not part of the source. */
    public String getgKey() {
        return "YOUR_GOOGLE_MAPS_KEY";
    }

    public String getDAPIKey() {
        return "YOUR_GOOGLE_DIRECTIONS_KEY";
    }

    public String getPAPIKey() {
        return "YOUR_GOOGLE_STATIC_MAPS_KEY";
    }

    public void startService() {
        startService(new Intent(this, RideCommunicationService.class));
    }

    public void startSyncService() {
        startService(new Intent(this, SyncService.class));
    }
}
