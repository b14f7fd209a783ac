/*
 * Wraps Firebase Remote Config behind a singleton. The first getInstance sets a minimum fetch
 * interval and registers in-app defaults, fetchRemoteParameterValues pulls and activates server
 * values, and each getter reads one key from the shared FirebaseRemoteConfig. Getters return the
 * defaults until fetched values are activated. Settings and defaults are applied asynchronously.
 */
package in.nortavan.mobycy.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class NortavanRemoteConfig {

    private static NortavanRemoteConfig nortavanRemoteConfig;

    private NortavanRemoteConfig() {
    }

    /**
     * Because the method is synchronized, concurrent first calls build one instance and run the
     * setup only once.
     */
    public synchronized static NortavanRemoteConfig getInstance() {
        if (nortavanRemoteConfig == null) {
            nortavanRemoteConfig = new NortavanRemoteConfig();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // 900 seconds is 15 minutes, and fetches within that window reuse cached values.
            FirebaseRemoteConfigSettings configSetting = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(900)//15mins
                    .build();
            remoteConfig.setConfigSettingsAsync(configSetting);
            setMap();
        }
        return nortavanRemoteConfig;
    }

    /**
     * These keys must match the getter keys exactly; a key found in neither the defaults nor the
     * server returns false from getBoolean or 0 from getLong.
     */
    private static void setMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("ecom_android_enable", true);
        map.put("location_accuracy_android_start_ride", Integer.valueOf(5000));
        // 720 minutes is 12 hours.
        map.put("home_popup_interval_android_in_minutes", Integer.valueOf(720));
        map.put("battery_checker_android_enable", true);
        map.put("upgrade_plans_android_enable", true);
        map.put("ride_insurance_android_show", true);
        map.put("battery_swap_android_enable", true);
        // This is the only flag here that defaults to off.
        map.put("show_bike_taxi_feature", false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(map);
    }

    public void fetchRemoteParameterValues() {
        // The listener does nothing, so success and failure are not reported; activated values
        // reach later getter calls.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                    }
                });
    }

    public boolean getEcomRemoteConfig() {
       return FirebaseRemoteConfig.getInstance().getBoolean("ecom_android_enable");
    }

    /**
     * getLong returns a primitive long, which is boxed here, so the result is never null.
     */
    public Long getMinLocationAccuracyStartRide() {
        return FirebaseRemoteConfig.getInstance().getLong("location_accuracy_android_start_ride");
    }

    public Long getHomePopupIntervalInMins() {
        return FirebaseRemoteConfig.getInstance().getLong("home_popup_interval_android_in_minutes");
    }

    public boolean getBatteryCheckerRemoteConfig() {
        return FirebaseRemoteConfig.getInstance().getBoolean("battery_checker_android_enable");
    }

    public boolean getUpgradePlanRemoteConfig() {
        return FirebaseRemoteConfig.getInstance().getBoolean("upgrade_plans_android_enable");
    }

    public boolean getInsuranceRemoteConfig() {
        return FirebaseRemoteConfig.getInstance().getBoolean("ride_insurance_android_show");
    }

    public boolean getBatterySwapRemoteConfig() {
        return FirebaseRemoteConfig.getInstance().getBoolean("battery_swap_android_enable");
    }

    public boolean getEnableBikeTaxiRemoteConfig() {
        return FirebaseRemoteConfig.getInstance().getBoolean("show_bike_taxi_feature");
    }
}
