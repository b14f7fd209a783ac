/*
 * Looks up views by id in an inflated fragment layout, stores them in the fields of an
 * ActiveAndUsedPlanFragment, and routes clicks on five of them to fragment methods. The
 * constructor does all lookups and listener wiring in one pass over the source view. It also keeps
 * its own references to the five clickable views, because unbind must later remove their listeners
 * after the fragment's fields are cleared. The binding must be built once the layout exists and
 * released at most once.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class ActiveAndUsedPlanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ActiveAndUsedPlanFragment target;

  /**
   * Kept separately from the fragment field so the click listener can still be detached after
   * unbind has nulled the fragment's own reference.
   */
  private View moreInformationTVView;

  private View hireMoreButtonLLView;

  private View usedPlanRLView;

  private View payTotalDuesView;

  private View activePlanRLView;

  /**
   * source must be the inflated layout that contains every id used here. Each findRequiredView
   * call throws if its id is absent, naming the field in the message string, so a missing view
   * fails here rather than later.
   */
  public ActiveAndUsedPlanFragment_ViewBinding(final ActiveAndUsedPlanFragment target,
      View source) {
    this.target = target;

    target.headingtxt = Utils.findRequiredViewAsType(source, R.id.headingtxt, "field 'headingtxt'", MyTextViewRegular.class);
    // The description string names both the field and the handler method so that a lookup or cast
    // failure points at the binding that broke.
    View view = Utils.findRequiredView(source, R.id.moreInformationTV, "field 'moreInformationTV' and method 'openMoreInformationLink'");
    target.moreInformationTV = Utils.castView(view, R.id.moreInformationTV, "field 'moreInformationTV'", MyTextViewMedium.class);
    moreInformationTVView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap calls openMoreInformationLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreInformationLink();
      }
    });
    target.purchasePlanLL = Utils.findRequiredViewAsType(source, R.id.purchasePlanLL, "field 'purchasePlanLL'", LinearLayout.class);
    target.purchasedPlanTV = Utils.findRequiredViewAsType(source, R.id.purchasedPlanTV, "field 'purchasedPlanTV'", MyTextViewLight.class);
    target.taskDetailViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerTaskDetail, "field 'taskDetailViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swipeToRefreshActivePlan = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshActivePlan, "field 'swipeToRefreshActivePlan'", SwipeRefreshLayout.class);
    target.swipeToRefreshUsedPlan = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshUsedPlan, "field 'swipeToRefreshUsedPlan'", SwipeRefreshLayout.class);
    // The local view variable is reused for each clickable view; it is copied into its own field
    // before being reassigned.
    view = Utils.findRequiredView(source, R.id.hireMoreButtonLL, "field 'hireMoreButtonLL' and method 'onHireMoreButtonClicked'");
    target.hireMoreButtonLL = Utils.castView(view, R.id.hireMoreButtonLL, "field 'hireMoreButtonLL'", LinearLayout.class);
    hireMoreButtonLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHireMoreButtonClicked();
      }
    });
    target.activePlanNoData = Utils.findRequiredViewAsType(source, R.id.activePlanNoData, "field 'activePlanNoData'", MyTextViewLight.class);
    target.usedPlanNoData = Utils.findRequiredViewAsType(source, R.id.usedPlanNoData, "field 'usedPlanNoData'", MyTextViewLight.class);
    // The used-plan and active-plan containers both take clicks, each calling its own fragment
    // method.
    view = Utils.findRequiredView(source, R.id.usedPlanRL, "field 'usedPlanRL' and method 'onUsedRLClick'");
    target.usedPlanRL = Utils.castView(view, R.id.usedPlanRL, "field 'usedPlanRL'", RelativeLayout.class);
    usedPlanRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsedRLClick();
      }
    });
    // No type is given for this lookup, so the field receives a plain View and no cast check is
    // made.
    target.usedPlanView = Utils.findRequiredView(source, R.id.usedPlanView, "field 'usedPlanView'");
    target.totalDuesTV = Utils.findRequiredViewAsType(source, R.id.totalDuesTV, "field 'totalDuesTV'", MyTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.payTotalDues, "field 'payTotalDues' and method 'onTotalDuesPayClicked'");
    target.payTotalDues = Utils.castView(view, R.id.payTotalDues, "field 'payTotalDues'", RelativeLayout.class);
    payTotalDuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalDuesPayClicked();
      }
    });
    target.usedPlanRV = Utils.findRequiredViewAsType(source, R.id.usedPlanRV, "field 'usedPlanRV'", RecyclerView.class);
    target.usedPlanLL = Utils.findRequiredViewAsType(source, R.id.usedPlanLL, "field 'usedPlanLL'", LinearLayout.class);
    target.totalDuesRL = Utils.findRequiredViewAsType(source, R.id.totalDuesRL, "field 'totalDuesRL'", RelativeLayout.class);
    // activePlanRL is the last of the five clickable views, matching the five listener fields
    // declared above.
    view = Utils.findRequiredView(source, R.id.activePlanRL, "field 'activePlanRL' and method 'onActiveRLClick'");
    target.activePlanRL = Utils.castView(view, R.id.activePlanRL, "field 'activePlanRL'", RelativeLayout.class);
    activePlanRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveRLClick();
      }
    });
    target.activePlanView = Utils.findRequiredView(source, R.id.activePlanView, "field 'activePlanView'");
    target.activePlanLL = Utils.findRequiredViewAsType(source, R.id.activePlanLL, "field 'activePlanLL'", LinearLayout.class);
    target.activePlanRV = Utils.findRequiredViewAsType(source, R.id.activePlanRV, "field 'activePlanRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActiveAndUsedPlanFragment target = this.target;
    // A second unbind, or unbind after a failed construction left target unset, fails fast here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a later call takes the branch above even if a
    // step below throws.
    this.target = null;

    // Nulling each bound field drops the fragment's hold on the view tree, so views are not
    // retained after unbind.
    target.headingtxt = null;
    target.moreInformationTV = null;
    target.purchasePlanLL = null;
    target.purchasedPlanTV = null;
    target.taskDetailViewPager = null;
    target.tabLayout = null;
    target.swipeToRefreshActivePlan = null;
    target.swipeToRefreshUsedPlan = null;
    target.hireMoreButtonLL = null;
    target.activePlanNoData = null;
    target.usedPlanNoData = null;
    target.usedPlanRL = null;
    target.usedPlanView = null;
    target.totalDuesTV = null;
    target.payTotalDues = null;
    target.usedPlanRV = null;
    target.usedPlanLL = null;
    target.totalDuesRL = null;
    target.activePlanRL = null;
    target.activePlanView = null;
    target.activePlanLL = null;
    target.activePlanRV = null;

    // Setting each listener to null removes the anonymous listener, which holds the fragment as
    // target, so a stray click after unbind cannot reach the fragment.
    moreInformationTVView.setOnClickListener(null);
    moreInformationTVView = null;
    hireMoreButtonLLView.setOnClickListener(null);
    hireMoreButtonLLView = null;
    usedPlanRLView.setOnClickListener(null);
    usedPlanRLView = null;
    payTotalDuesView.setOnClickListener(null);
    payTotalDuesView = null;
    activePlanRLView.setOnClickListener(null);
    activePlanRLView = null;
  }
}
