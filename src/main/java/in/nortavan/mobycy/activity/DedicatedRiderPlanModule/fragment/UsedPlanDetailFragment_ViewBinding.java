/*
 * Copies views out of an inflated layout into a UsedPlanDetailFragment's fields, and routes clicks
 * on four of those views to the fragment's handler methods. The constructor does every lookup at
 * once. If an id is missing or a view has the wrong type, Butter Knife's Utils throws an
 * IllegalStateException whose message includes the description string passed to it. unbind()
 * undoes the work: it nulls each fragment field and then detaches the four click listeners. It
 * works only once, because it clears the stored target and a second call finds null and throws.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;

public class UsedPlanDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and the next call uses that
   * null to detect bindings that were already cleared.
   */
  private UsedPlanDetailFragment target;

  /**
   * These four references are kept apart from the fragment's own fields, so unbind() can still
   * reach these views to remove their listeners after it has nulled the fragment fields.
   */
  private View shareinvoiceView;

  private View needhelpView;

  private View extrachargesLLView;

  private View bottomRedRLView;

  /**
   * The source is the root view that holds every id listed below. Each required lookup runs right
   * away, so a layout without one of these ids fails here, not later on first use.
   */
  public UsedPlanDetailFragment_ViewBinding(final UsedPlanDetailFragment target, View source) {
    this.target = target;

    target.usedPlanLapsedReason = Utils.findRequiredViewAsType(source, R.id.usedPlanLapsedReason, "field 'usedPlanLapsedReason'", MyTextViewLight.class);
    target.clearDuesTV = Utils.findRequiredViewAsType(source, R.id.clearDuesTV, "field 'clearDuesTV'", MyTextViewLight.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoiceLayout, "field 'invoiceLayout'", LinearLayout.class);
    // The view is found as a plain View so the same object can be cast into the field and also be
    // given a listener. The description names both the field and the method, so an error message
    // points at both uses.
    View view = Utils.findRequiredView(source, R.id.shareinvoice, "field 'shareinvoice' and method 'onShareInvoiceButtonClicked'");
    target.shareinvoice = Utils.castView(view, R.id.shareinvoice, "field 'shareinvoice'", LinearLayout.class);
    // This reference is saved so unbind() can detach the listener after target.shareinvoice has
    // been nulled.
    shareinvoiceView = view;
    // Butter Knife's debouncing listener ignores further clicks until a reset it posts on the
    // first click has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the fragment through the final constructor parameter, not the field, so the
        // listener keeps the fragment reachable until unbind() removes it.
        target.onShareInvoiceButtonClicked();
      }
    });
    // The same find, cast, save and listen pattern as shareinvoice, here routed to
    // onNeedHelpButtonClicked.
    view = Utils.findRequiredView(source, R.id.needhelp, "field 'needhelp' and method 'onNeedHelpButtonClicked'");
    target.needhelp = Utils.castView(view, R.id.needhelp, "field 'needhelp'", LinearLayout.class);
    needhelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedHelpButtonClicked();
      }
    });
    target.planUsedOrderTV = Utils.findRequiredViewAsType(source, R.id.planUsedOrderTV, "field 'planUsedOrderTV'", MyTextViewLight.class);
    target.planUsedOrderImage = Utils.findRequiredViewAsType(source, R.id.planUsedOrderImage, "field 'planUsedOrderImage'", ImageView.class);
    // The whole extrachargesLL layout is clickable and calls onExtraChargesClicked, while the
    // extraCharges text view bound below gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.extrachargesLL, "field 'extrachargesLL' and method 'onExtraChargesClicked'");
    target.extrachargesLL = Utils.castView(view, R.id.extrachargesLL, "field 'extrachargesLL'", LinearLayout.class);
    extrachargesLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraChargesClicked();
      }
    });
    target.planUsedTimeTV = Utils.findRequiredViewAsType(source, R.id.planUsedTimeTV, "field 'planUsedTimeTV'", MyTextViewLight.class);
    target.cancelledText = Utils.findRequiredViewAsType(source, R.id.cancelledText, "field 'cancelledText'", MyTextViewLight.class);
    target.planUsedTimeImage = Utils.findRequiredViewAsType(source, R.id.planUsedTimeImage, "field 'planUsedTimeImage'", ImageView.class);
    target.planUsedDistanceTV = Utils.findRequiredViewAsType(source, R.id.planUsedDistanceTV, "field 'planUsedDistanceTV'", MyTextViewLight.class);
    target.planUsedDistanceImage = Utils.findRequiredViewAsType(source, R.id.planUsedDistanceImage, "field 'planUsedDistanceImage'", ImageView.class);
    target.plantotalOrder = Utils.findRequiredViewAsType(source, R.id.plantotalOrder, "field 'plantotalOrder'", MyTextViewLight.class);
    target.planId = Utils.findRequiredViewAsType(source, R.id.planId, "field 'planId'", MyTextViewLight.class);
    target.planDateAndTime = Utils.findRequiredViewAsType(source, R.id.planDateAndTime, "field 'planDateAndTime'", MyTextViewLight.class);
    target.planAddress = Utils.findRequiredViewAsType(source, R.id.planAddress, "field 'planAddress'", MyTextViewLight.class);
    target.planStatus = Utils.findRequiredViewAsType(source, R.id.planStatus, "field 'planStatus'", MyTextViewLight.class);
    target.purchasedPlanDistance = Utils.findRequiredViewAsType(source, R.id.purchasedPlanDistance, "field 'purchasedPlanDistance'", MyTextViewLight.class);
    target.purchasedPlanTime = Utils.findRequiredViewAsType(source, R.id.purchasedPlanTime, "field 'purchasedPlanTime'", MyTextViewLight.class);
    target.purchasedPlanOrder = Utils.findRequiredViewAsType(source, R.id.purchasedPlanOrder, "field 'purchasedPlanOrder'", MyTextViewLight.class);
    target.planUsedDistance = Utils.findRequiredViewAsType(source, R.id.planUsedDistance, "field 'planUsedDistance'", MyTextViewLight.class);
    target.planUsedTime = Utils.findRequiredViewAsType(source, R.id.planUsedTime, "field 'planUsedTime'", MyTextViewLight.class);
    target.planUsedOrder = Utils.findRequiredViewAsType(source, R.id.planUsedOrder, "field 'planUsedOrder'", MyTextViewLight.class);
    target.extraCharges = Utils.findRequiredViewAsType(source, R.id.extraCharges, "field 'extraCharges'", MyTextViewLight.class);
    target.infoimage = Utils.findRequiredViewAsType(source, R.id.infoimage, "field 'infoimage'", ImageView.class);
    target.planCharges = Utils.findRequiredViewAsType(source, R.id.planCharges, "field 'planCharges'", MyTextViewLight.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set on it in
    // this code.
    target.ordersRV = Utils.findRequiredViewAsType(source, R.id.ordersRV, "field 'ordersRV'", RecyclerView.class);
    // This is the fourth and last clickable binding. Its view is a RelativeLayout, unlike the
    // other three, which are LinearLayouts.
    view = Utils.findRequiredView(source, R.id.bottomRedRL, "field 'bottomRedRL' and method 'onBottomRedRL'");
    target.bottomRedRL = Utils.castView(view, R.id.bottomRedRL, "field 'bottomRedRL'", RelativeLayout.class);
    bottomRedRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomRedRL();
      }
    });
    target.invoicecurrentDate = Utils.findRequiredViewAsType(source, R.id.invoicecurrentDate, "field 'invoicecurrentDate'", MyTextViewLight.class);
    target.invoicePlanRefId = Utils.findRequiredViewAsType(source, R.id.invoicePlanRefId, "field 'invoicePlanRefId'", MyTextViewLight.class);
    target.invoicePlanId = Utils.findRequiredViewAsType(source, R.id.invoicePlanId, "field 'invoicePlanId'", MyTextViewLight.class);
    target.invoiceselectedPlan = Utils.findRequiredViewAsType(source, R.id.invoiceselectedPlan, "field 'invoiceselectedPlan'", MyTextViewLight.class);
    target.invoiceStartDate = Utils.findRequiredViewAsType(source, R.id.invoiceStartDate, "field 'invoiceStartDate'", MyTextViewLight.class);
    target.invoiceEndDate = Utils.findRequiredViewAsType(source, R.id.invoiceEndDate, "field 'invoiceEndDate'", MyTextViewLight.class);
    target.invoiceTime = Utils.findRequiredViewAsType(source, R.id.invoiceTime, "field 'invoiceTime'", MyTextViewLight.class);
    target.invoicenoofriders = Utils.findRequiredViewAsType(source, R.id.invoicenoofriders, "field 'invoicenoofriders'", MyTextViewLight.class);
    target.invoicelocation = Utils.findRequiredViewAsType(source, R.id.invoicelocation, "field 'invoicelocation'", MyTextViewLight.class);
    target.invoiceTotalAmount = Utils.findRequiredViewAsType(source, R.id.invoiceTotalAmount, "field 'invoiceTotalAmount'", MyTextViewLight.class);
    target.invoiceBaseAmount = Utils.findRequiredViewAsType(source, R.id.invoiceBaseAmount, "field 'invoiceBaseAmount'", MyTextViewLight.class);
    target.invoiceGST = Utils.findRequiredViewAsType(source, R.id.invoiceGST, "field 'invoiceGST'", MyTextViewLight.class);
    target.extraAmount = Utils.findRequiredViewAsType(source, R.id.extraAmount, "field 'extraAmount'", MyTextViewLight.class);
    target.invoiceDiscountAmount = Utils.findRequiredViewAsType(source, R.id.invoiceDiscountAmount, "field 'invoiceDiscountAmount'", MyTextViewLight.class);
    // noData is looked up last, but since all lookups are independent, the order of the lines in
    // this constructor has no effect on the result.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", MyTextViewLight.class);
  }

  /**
   * This must be called at most once per binding, usually when the fragment's view is destroyed,
   * so that stale views are not left in the fragment's fields.
   */
  @Override
  public void unbind() {
    UsedPlanDetailFragment target = this.target;
    // A second call reaches this line with target already null and throws, so the caller must not
    // unbind the same instance twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes any later call fail at the check above.
    this.target = null;

    // Each field assigned in the constructor is reset here, so the fragment no longer points at
    // views from a layout that is being discarded.
    target.usedPlanLapsedReason = null;
    target.clearDuesTV = null;
    target.invoiceLayout = null;
    target.shareinvoice = null;
    target.needhelp = null;
    target.planUsedOrderTV = null;
    target.planUsedOrderImage = null;
    target.extrachargesLL = null;
    target.planUsedTimeTV = null;
    target.cancelledText = null;
    target.planUsedTimeImage = null;
    target.planUsedDistanceTV = null;
    target.planUsedDistanceImage = null;
    target.plantotalOrder = null;
    target.planId = null;
    target.planDateAndTime = null;
    target.planAddress = null;
    target.planStatus = null;
    target.purchasedPlanDistance = null;
    target.purchasedPlanTime = null;
    target.purchasedPlanOrder = null;
    target.planUsedDistance = null;
    target.planUsedTime = null;
    target.planUsedOrder = null;
    target.extraCharges = null;
    target.infoimage = null;
    target.planCharges = null;
    target.ordersRV = null;
    target.bottomRedRL = null;
    target.invoicecurrentDate = null;
    target.invoicePlanRefId = null;
    target.invoicePlanId = null;
    target.invoiceselectedPlan = null;
    target.invoiceStartDate = null;
    target.invoiceEndDate = null;
    target.invoiceTime = null;
    target.invoicenoofriders = null;
    target.invoicelocation = null;
    target.invoiceTotalAmount = null;
    target.invoiceBaseAmount = null;
    target.invoiceGST = null;
    target.extraAmount = null;
    target.invoiceDiscountAmount = null;
    target.noData = null;

    // Removing each listener drops the anonymous class and, with it, the listener's reference to
    // the fragment. The saved view is then released, which is why the four references were stored
    // apart from the fragment fields.
    shareinvoiceView.setOnClickListener(null);
    shareinvoiceView = null;
    needhelpView.setOnClickListener(null);
    needhelpView = null;
    extrachargesLLView.setOnClickListener(null);
    extrachargesLLView = null;
    bottomRedRLView.setOnClickListener(null);
    bottomRedRLView = null;
  }
}
