/*
 * Binds the views of OnHoldEbikeRideActivity_backup to its fields by id and clears them again in
 * unbind, following the same Butter Knife pattern as the other bindings. The single-argument
 * constructor searches the activity's decor view, and the two-argument form searches a
 * caller-supplied root. Each lookup is required and checked against a concrete class: TextView,
 * LinearLayout, LottieAnimationView, ImageView, CardView or Button.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import in.nortavan.R;

public class OnHoldEbikeRideActivity_backup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which both releases the activity and makes a second unbind throw.
   */
  private OnHoldEbikeRideActivity_backup target;

  public OnHoldEbikeRideActivity_backup_ViewBinding(OnHoldEbikeRideActivity_backup target) {
    // Delegates with the window's decor view as the search root, so this constructor only works
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OnHoldEbikeRideActivity_backup_ViewBinding(OnHoldEbikeRideActivity_backup target, View source) {
    this.target = target;

    // A missing id or a view of another class throws from the lookup. The quoted field name is
    // used only in that error message.
    target.distanceTravelled = Utils.findRequiredViewAsType(source, R.id.distance_travelled, "field 'distanceTravelled'", TextView.class);
    target.batteryPercent = Utils.findRequiredViewAsType(source, R.id.battery_percent, "field 'batteryPercent'", TextView.class);
    target.statusRideLl = Utils.findRequiredViewAsType(source, R.id.status_ride_ll, "field 'statusRideLl'", LinearLayout.class);
    target.howToParkLl = Utils.findRequiredViewAsType(source, R.id.how_to_park_ll, "field 'howToParkLl'", LottieAnimationView.class);
    target.helmetSubsLl = Utils.findRequiredViewAsType(source, R.id.helmet_subs_ll, "field 'helmetSubsLl'", LottieAnimationView.class);
    target.sosBt = Utils.findRequiredViewAsType(source, R.id.sos_bt, "field 'sosBt'", ImageView.class);
    target.rideSummaryLL = Utils.findRequiredViewAsType(source, R.id.rideSummaryLL, "field 'rideSummaryLL'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTv'", TextView.class);
    target.planEndTv = Utils.findRequiredViewAsType(source, R.id.planEndTv, "field 'planEndTv'", TextView.class);
    target.planEndLL = Utils.findRequiredViewAsType(source, R.id.planEndLL, "field 'planEndLL'", LinearLayout.class);
    target.upgradePlansLL = Utils.findRequiredViewAsType(source, R.id.upgrade_plans_ll, "field 'upgradePlansLL'", CardView.class);
    target.upgradePlanTextView = Utils.findRequiredViewAsType(source, R.id.textViewUpgradePlan, "field 'upgradePlanTextView'", TextView.class);
    target.swapButton = Utils.findRequiredViewAsType(source, R.id.swap_bt, "field 'swapButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing the member before the fields makes unbind single-use: the next call finds null and
    // throws.
    OnHoldEbikeRideActivity_backup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the activity holds no view
    // references after unbinding.
    target.distanceTravelled = null;
    target.batteryPercent = null;
    target.statusRideLl = null;
    target.howToParkLl = null;
    target.helmetSubsLl = null;
    target.sosBt = null;
    target.rideSummaryLL = null;
    target.timeTv = null;
    target.planEndTv = null;
    target.planEndLL = null;
    target.upgradePlansLL = null;
    target.upgradePlanTextView = null;
    target.swapButton = null;
  }
}
