package in.nortavan.ecom.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;


import in.nortavan.AppRun;
import in.nortavan.R;

/** Test steps through the shop's screens (MainActivity and its nav-graph fragments). */
class Shop {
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
