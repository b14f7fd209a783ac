/*
 * Copies nine views of the ride-plan layout into RidePlanFragment's fields: both plan lists and
 * their headers, the vehicle name, image, speed and distance, and the security deposit text.
 * unbind nulls all of them and may run only once, since a second call throws. The fragment's
 * updateUI and list setup depend on these fields being set before they run.
 */
package in.nortavan.mobycy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class RidePlanFragment_ViewBinding implements Unbinder {
  private RidePlanFragment target;

  public RidePlanFragment_ViewBinding(RidePlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or has another type, so a layout change shows up at bind time.
    target.longRideRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewLongRide, "field 'longRideRecyclerView'", RecyclerView.class);
    target.subscriptionRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubscription, "field 'subscriptionRecyclerView'", RecyclerView.class);
    target.scooterTextView = Utils.findRequiredViewAsType(source, R.id.textViewScooterType, "field 'scooterTextView'", TextView.class);
    target.scooterImageView = Utils.findRequiredViewAsType(source, R.id.imageViewScooter, "field 'scooterImageView'", ImageView.class);
    target.speedTextView = Utils.findRequiredViewAsType(source, R.id.textViewSpeed, "field 'speedTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.textViewDistance, "field 'distanceTextView'", TextView.class);
    target.longRideHeader = Utils.findRequiredViewAsType(source, R.id.longRideHeader, "field 'longRideHeader'", TextView.class);
    target.subscriptionHeader = Utils.findRequiredViewAsType(source, R.id.subscriptionHeader, "field 'subscriptionHeader'", TextView.class);
    target.securityDepositTextView = Utils.findRequiredViewAsType(source, R.id.textViewSecurityDeposit, "field 'securityDepositTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is detached before the fields are cleared, which makes any later unbind call hit
    // the already-cleared check.
    RidePlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longRideRecyclerView = null;
    target.subscriptionRecyclerView = null;
    target.scooterTextView = null;
    target.scooterImageView = null;
    target.speedTextView = null;
    target.distanceTextView = null;
    target.longRideHeader = null;
    target.subscriptionHeader = null;
    target.securityDepositTextView = null;
  }
}
