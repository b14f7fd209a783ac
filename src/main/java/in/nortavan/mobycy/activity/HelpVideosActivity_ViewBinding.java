/*
 * ButterKnife binding that finds the RecyclerView and the empty-state text for HelpVideosActivity
 * and clears them on unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class HelpVideosActivity_ViewBinding implements Unbinder {
    private HelpVideosActivity target;

    public HelpVideosActivity_ViewBinding(HelpVideosActivity target) {
        // Looks views up from the window's decor view, which needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    public HelpVideosActivity_ViewBinding(HelpVideosActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the expected type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", MyTextViewRegular.class);
    }

    @Override
    public void unbind() {
        HelpVideosActivity target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noHistory = null;
    }
}
