/*
 * Binds the leaderboard screen's views to the fields of a LeaderBoard instance, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor looks up each id under a given root and casts the view to the
 * field's type. findRequiredViewAsType fails if a view is missing or has the wrong type, so every
 * id listed must exist in the layout that is inflated. unbind may succeed only once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.nortavan.R;

public class LeaderBoard_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private LeaderBoard target;

  /**
   * Uses the whole window as the search root, so setContentView must already have run or the
   * lookups fail.
   */
  public LeaderBoard_ViewBinding(LeaderBoard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below writes directly into a field of target, so those fields must not be private.
   */
  public LeaderBoard_ViewBinding(LeaderBoard target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.actionShare = Utils.findRequiredViewAsType(source, R.id.action_share, "field 'actionShare'", ImageView.class);
    target.timeCrown = Utils.findRequiredViewAsType(source, R.id.time_crown, "field 'timeCrown'", ImageView.class);
    target.distanceCrown = Utils.findRequiredViewAsType(source, R.id.distance_crown, "field 'distanceCrown'", ImageView.class);
    target.rideCrown = Utils.findRequiredViewAsType(source, R.id.ride_crown, "field 'rideCrown'", ImageView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
    target.firstdayLayout = Utils.findRequiredViewAsType(source, R.id.firstday_layout, "field 'firstdayLayout'", LinearLayout.class);
    target.firstuserImageIv = Utils.findRequiredViewAsType(source, R.id.firstuser_image_iv, "field 'firstuserImageIv'", CircleImageView.class);
    target.firstuserName = Utils.findRequiredViewAsType(source, R.id.firstuser_name, "field 'firstuserName'", TextView.class);
    target.seconduserImageIv = Utils.findRequiredViewAsType(source, R.id.seconduser_image_iv, "field 'seconduserImageIv'", CircleImageView.class);
    target.seconduserName = Utils.findRequiredViewAsType(source, R.id.seconduser_name, "field 'seconduserName'", TextView.class);
    target.thirduserImageIv = Utils.findRequiredViewAsType(source, R.id.thirduser_image_iv, "field 'thirduserImageIv'", CircleImageView.class);
    target.thirduserName = Utils.findRequiredViewAsType(source, R.id.thirduser_name, "field 'thirduserName'", TextView.class);
    target.leaderboardBgIv = Utils.findRequiredViewAsType(source, R.id.leaderboard_bg_iv, "field 'leaderboardBgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaderBoard target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every view field releases the view tree held by the activity.
    target.info = null;
    target.actionShare = null;
    target.timeCrown = null;
    target.distanceCrown = null;
    target.rideCrown = null;
    target.normalLayout = null;
    target.firstdayLayout = null;
    target.firstuserImageIv = null;
    target.firstuserName = null;
    target.seconduserImageIv = null;
    target.seconduserName = null;
    target.thirduserImageIv = null;
    target.thirduserName = null;
    target.leaderboardBgIv = null;
  }
}
