/*
 * Connects HomeDeliveryIntroActivity's two click methods to the back and request buttons, holding
 * each view so unbind can detach its listener; neither button is stored on the activity.
 */
package in.nortavan.mobycy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class HomeDeliveryIntroActivity_ViewBinding implements Unbinder {
    private HomeDeliveryIntroActivity target;

    private View backButtonView;

    private View requestButtonView;

    public HomeDeliveryIntroActivity_ViewBinding(HomeDeliveryIntroActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeDeliveryIntroActivity_ViewBinding(final HomeDeliveryIntroActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming onBackClick if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonRequest, "method 'onRequestClick'");
        requestButtonView = view;
        // Debouncing lets only one click through at a time, so a double tap does not start the
        // delivery screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRequestClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeDeliveryIntroActivity target = this.target;
        // Calling unbind twice throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        requestButtonView.setOnClickListener(null);
        requestButtonView = null;
    }
}
