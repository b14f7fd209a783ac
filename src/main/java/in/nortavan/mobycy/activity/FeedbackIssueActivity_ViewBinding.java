/*
 * ButterKnife binding that looks up the three views FeedbackIssueActivity needs, assigns them to
 * its fields, and clears them on unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class FeedbackIssueActivity_ViewBinding implements Unbinder {
    private FeedbackIssueActivity target;

    public FeedbackIssueActivity_ViewBinding(FeedbackIssueActivity target) {
        // Uses the window's decor view as the root for lookups, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackIssueActivity_ViewBinding(FeedbackIssueActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.currentLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'currentLocation'", TextView.class);
        target.locationLl = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'locationLl'", LinearLayout.class);
        target.checkboxLl = Utils.findRequiredViewAsType(source, R.id.checkbox_ll, "field 'checkboxLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackIssueActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentLocation = null;
        target.locationLl = null;
        target.checkboxLl = null;
    }
}
