package in.nortavan.mobycy.activity.pickUpNDropModule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.nortavan.R;
import in.nortavan.mobycy.activity.BaseActivity;
import in.nortavan.mobycy.activity.pickUpNDropModule.fragments.PickUpNDropFrag;

/**
 * Hosts the pick-up-and-drop booking: PickUpNDropFrag first, then the search, map and order
 * fragments on top of it. Each opened fragment is added over the one below (which stays started),
 * and back pops it; back on the booking form closes the screen.
 */
public class PickUpNDropActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_n_drop);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new PickUpNDropFrag(), "pick_up_n_drop_frag").commit();
    }

    public void openFragment(Fragment fragment, String FRAGMENT_TAG) {
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, FRAGMENT_TAG).addToBackStack(null).commit();
    }

    /** Opens the fragment with message as its "message" argument (replacing its arguments). */
    public void openFragment(Fragment fragment, String FRAGMENT_TAG, String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        openFragment(fragment, FRAGMENT_TAG);
    }
}
