package in.nortavan.mobycy;

import android.app.Application;

/**
 * The process-wide application object; getInstance returns the running one.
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
    }
}
