package in.nortavan.mobycy.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * One page per added fragment (see TaskDetailAdapter).
 */
public class RentToOwnAdapter extends TaskDetailAdapter {
    public RentToOwnAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
