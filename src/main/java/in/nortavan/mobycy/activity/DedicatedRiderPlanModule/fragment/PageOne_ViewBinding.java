/*
 * Connects a PageOne card to its inflated layout. The constructor assigns eight text views and the
 * cancel area to the fragment's fields. It also sends taps on the cancel area to onCancelClick
 * through a debouncing listener, so a double tap counts once. unbind() nulls those fields and
 * takes the listener off the stored cancel view; a second call throws.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class PageOne_ViewBinding implements Unbinder {
  private PageOne target;

  private View cancelPlanView;

  public PageOne_ViewBinding(final PageOne target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws an IllegalStateException naming the field, so
    // these lookups check the layout against PageOne's bound fields.
    target.planId = Utils.findRequiredViewAsType(source, R.id.planId, "field 'planId'", MyTextViewRegular.class);
    target.noOfOrderPlan = Utils.findRequiredViewAsType(source, R.id.noOfOrderPlan, "field 'noOfOrderPlan'", MyTextViewLight.class);
    target.noOfRider = Utils.findRequiredViewAsType(source, R.id.noOfRider, "field 'noOfRider'", MyTextViewLight.class);
    target.startDateTV = Utils.findRequiredViewAsType(source, R.id.startDateTV, "field 'startDateTV'", MyTextViewRegular.class);
    target.endDateTV = Utils.findRequiredViewAsType(source, R.id.endDateTV, "field 'endDateTV'", MyTextViewRegular.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.startTimeTV, "field 'startTimeTV'", MyTextViewLight.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.endTimeTV, "field 'endTimeTV'", MyTextViewLight.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", MyTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.cancelPlan, "field 'cancelPlan' and method 'onCancelClick'");
    target.cancelPlan = Utils.castView(view, R.id.cancelPlan, "field 'cancelPlan'", RelativeLayout.class);
    // The cancel view is stored here so unbind() can take off its listener after the fragment's
    // cancelPlan field has been nulled.
    cancelPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a repeated call throws at the check.
    PageOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planId = null;
    target.noOfOrderPlan = null;
    target.noOfRider = null;
    target.startDateTV = null;
    target.endDateTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.location = null;
    target.cancelPlan = null;

    // The listener captures target, so removing it stops the view from holding the fragment.
    cancelPlanView.setOnClickListener(null);
    cancelPlanView = null;
  }
}
