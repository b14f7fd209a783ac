/*
 * Connects PackageSummaryFragment's three view fields to views in the inflated layout and routes
 * their clicks to the fragment's handler methods. For each id, the constructor finds the view,
 * casts it to the field's type and stores it in the fragment. It also keeps its own reference so
 * the listener can be removed later. Clicks pass through a debouncing listener. unbind undoes all
 * of this once, and a second call throws.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.nortavan.R;

public class PackageSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private PackageSummaryFragment target;

  private View backButtonView;

  private View trackPackageButtonView;

  private View viewPackageInformationButtonView;

  public PackageSummaryFragment_ViewBinding(final PackageSummaryFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an exception whose message uses
    // this description.
    view = Utils.findRequiredView(source, R.id.trackpackagebutton, "field 'trackpackagebutton' and method 'onTrackPackageButtonClicked'");
    // Fails with an exception naming the field if the found view is not a MaterialButton.
    target.trackpackagebutton = Utils.castView(view, R.id.trackpackagebutton, "field 'trackpackagebutton'", MaterialButton.class);
    trackPackageButtonView = view;
    // A debouncing listener ignores a quick repeat tap, so the handler does not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackPackageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpackageinformationbutton, "field 'viewpackageinformationbutton' and method 'onViewPackageInformationButtonClicked'");
    target.viewpackageinformationbutton = Utils.castView(view, R.id.viewpackageinformationbutton, "field 'viewpackageinformationbutton'", MaterialButton.class);
    viewPackageInformationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPackageInformationButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PackageSummaryFragment target = this.target;
    // This throw is why the fragment nulls its Unbinder after calling unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding reads as spent even if a later step fails.
    this.target = null;

    target.trackpackagebutton = null;
    target.viewpackageinformationbutton = null;
    target.imageViewBack = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    trackPackageButtonView.setOnClickListener(null);
    trackPackageButtonView = null;
    viewPackageInformationButtonView.setOnClickListener(null);
    viewPackageInformationButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
