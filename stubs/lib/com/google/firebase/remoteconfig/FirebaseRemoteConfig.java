// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (plain stand-in: no config server here). Values are
// the in-memory defaults; fetchAndActivate completes with false (nothing new activated).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the defaults as strings in one shared map that both getters read; unlike Firebase, the
 * settings passed in are ignored rather than applied.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public boolean getBoolean(String key) {
        String v = values.get(key);
        return v != null && v.matches("(?i)1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        String v = values.get(key);
        return v == null ? 0L : Long.parseLong(v);
    }
}
