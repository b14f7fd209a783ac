package in.nortavan.mobycy.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * One page per added fragment (see TaskDetailAdapter).
 */
public class InvestEarnAdapter extends TaskDetailAdapter {
    public InvestEarnAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
