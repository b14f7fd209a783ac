/*
 * Holds helpers shared by the app's fragments: a network check and an updater for the count badge
 * on the cart menu icon. setCartCount reuses an existing count layer in the icon when one is
 * present and otherwise creates a new one, then sets its text.
 */
package in.nortavan.ecom.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import in.nortavan.R;
import in.nortavan.ecom.utils.CountDrawable;

public class BaseFragment extends Fragment {

    /**
     * Returns false for a null context or when there is no active network; a network that is still
     * connecting counts as connected.
     */
    boolean checkConnectivity(Context context){

        boolean connected = false;
        if(context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        return connected;
    }

    /**
     * Requires the menu to contain the fragment_cart item, and its icon must be a LayerDrawable;
     * otherwise the lookup or the cast fails.
     */
    void setCartCount(Context context, Menu menu, String count) {


        MenuItem itemCartMenu=menu.findItem(R.id.fragment_cart);
        LayerDrawable icon = (LayerDrawable) itemCartMenu.getIcon();
        Drawable drawable = icon.findDrawableByLayerId(R.id.ic_count);
        CountDrawable countDrawable;
        if(drawable != null && drawable instanceof CountDrawable){
            countDrawable = (CountDrawable) drawable;
        }
        else {
            countDrawable = new CountDrawable(context);
        }

        countDrawable.setCount(count);
        // mutate stops the layer change from reaching other drawables that share this icon's
        // state.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_count, countDrawable);
    }
}
