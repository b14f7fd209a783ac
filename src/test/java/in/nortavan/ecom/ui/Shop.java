package in.nortavan.ecom.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.ecom.utils.EcomConstants;

/** Test steps through the shop's screens (MainActivity and its nav-graph fragments). */
class Shop {
    /**
     * EcomConstants' URLs are fixed when the class is first loaded, and the test JVM loads it once
     * for all tests: point them at this run's backend, as a fresh start of the app would.
     */
    static void start(AppRun run) throws Exception {
        // the manifest's provider that starts the Facebook SDK (analytics) as the app starts
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        for (Field field : EcomConstants.NetworkRequestUrls.class.getFields()) {
            String url = (String) field.get(null);
            if (Modifier.isStatic(field.getModifiers()) && !url.startsWith(run.backend.baseUrl())) {
                unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
                        run.backend.baseUrl() + url.substring(url.indexOf("/api/")));
            }
        }
    }

    /** Opens the shop's splash as the app's store entries do; it opens MainActivity. */
    static MainActivity open(AppRun run) throws Exception {
        run.open(new Intent(run.app, SplashActivity.class));
        MainActivity shop = (MainActivity) run.next(15000);
        run.idle(1000);
        return shop;
    }

    static Fragment fragment(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown view with this text, once the screen shows it. */
    static View text(AppRun run, View root, String text) throws InterruptedException {
        for (int i = 0; i < 30 && text(root, text) == null; i++) {
            run.idle(100);
        }
        return text(root, text);
    }

    static View text(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void click(AppRun run, View view) throws InterruptedException {
        view.performClick();
        run.idle(600);
    }
}
