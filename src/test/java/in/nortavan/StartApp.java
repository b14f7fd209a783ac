package in.nortavan;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.nortavan.mobycy.activity.SplashActivity;

/**
 * The start: launches the launcher activity under Robolectric against the backend stand-in and
 * prints each screen reached (class and visible texts). Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        try {
            run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
            System.out.println("SCREEN " + AppRun.describe(run.current));
            for (int i = 0; i < 20 && run.next(10000) != null; i++) {
                run.idle(500);
                System.out.println("SCREEN " + AppRun.describe(run.current));
            }
        } finally {
            run.stop();
        }
    }
}
