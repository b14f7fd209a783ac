package in.nortavan.mobycy.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * One page per added fragment (see TaskDetailAdapter).
 */
public class HomeDeliveryAdapter extends TaskDetailAdapter {
    public HomeDeliveryAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
