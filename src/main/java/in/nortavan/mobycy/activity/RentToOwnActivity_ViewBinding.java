/*
 * Binds the views of the rent-to-own screen into a RentToOwnActivity's fields and connects four of
 * them to the activity's click handlers. The constructor looks up each view by id under a root
 * view and stores it in the activity. It also keeps the four clickable views in its own fields so
 * that unbind can later detach their listeners. unbind clears every view field and every listener,
 * and it may run only once: a second call throws.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;

public class RentToOwnActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RentToOwnActivity target;

  /**
   * The same object as target.labelHistory, held here because unbind clears the activity's field
   * before it removes the listener.
   */
  private View historyClickView;

  private View termsClickView;

  private View scooterDetailsClickView;

  private View paymentClickView;

  /**
   * Uses the window's decor view as the root. It must therefore run after setContentView, because
   * ButterKnife's findRequiredView throws when an id is not in the hierarchy.
   */
  public RentToOwnActivity_ViewBinding(RentToOwnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentToOwnActivity_ViewBinding(final RentToOwnActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so that one fetched instance both fills the
    // field and receives the listener.
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", MyTextViewLight.class);
    // The view is fetched untyped and then cast in a separate step, because the bare View is also
    // needed for the listener and for historyClickView.
    view = Utils.findRequiredView(source, R.id.labelHistory, "field 'labelHistory' and method 'onHistoryClick'");
    target.labelHistory = Utils.castView(view, R.id.labelHistory, "field 'labelHistory'", TextView.class);
    historyClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before it re-enables itself,
    // so a fast double tap calls onHistoryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    target.labelDetails = Utils.findRequiredViewAsType(source, R.id.labelDetails, "field 'labelDetails'", TextView.class);
    target.scootercost = Utils.findRequiredViewAsType(source, R.id.scootercost, "field 'scootercost'", TextView.class);
    target.scootercostTV = Utils.findRequiredViewAsType(source, R.id.scootercostTV, "field 'scootercostTV'", TextView.class);
    target.minimumwalletbalance = Utils.findRequiredViewAsType(source, R.id.minimumwalletbalance, "field 'minimumwalletbalance'", TextView.class);
    target.minimumwalletbalancetv = Utils.findRequiredViewAsType(source, R.id.minimumwalletbalancetv, "field 'minimumwalletbalancetv'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textViewDuration, "field 'textViewDuration'", TextView.class);
    target.labelMonthlyInstallment = Utils.findRequiredViewAsType(source, R.id.labelMonthlyInstallment, "field 'labelMonthlyInstallment'", TextView.class);
    target.textViewMonthlyInstallment = Utils.findRequiredViewAsType(source, R.id.textViewMonthlyInstallment, "field 'textViewMonthlyInstallment'", TextView.class);
    target.textViewOneTimeFees = Utils.findRequiredViewAsType(source, R.id.textViewOneTimeFees, "field 'textViewOneTimeFees'", TextView.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    // Same pattern as labelHistory: the field, the kept reference and a debounced call to
    // onTermsnConditionClick.
    view = Utils.findRequiredView(source, R.id.textViewTerms, "field 'textViewTerms' and method 'onTermsnConditionClick'");
    target.textViewTerms = Utils.castView(view, R.id.textViewTerms, "field 'textViewTerms'", TextView.class);
    termsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsnConditionClick();
      }
    });
    // Same pattern, routing clicks to onScooterDetailsClick.
    view = Utils.findRequiredView(source, R.id.labelScooterDetails, "field 'labelScooterDetails' and method 'onScooterDetailsClick'");
    target.labelScooterDetails = Utils.castView(view, R.id.labelScooterDetails, "field 'labelScooterDetails'", TextView.class);
    scooterDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScooterDetailsClick();
      }
    });
    target.textViewAutoDebit = Utils.findRequiredViewAsType(source, R.id.textViewAutoDebit, "field 'textViewAutoDebit'", TextView.class);
    target.labelAutoDebit = Utils.findRequiredViewAsType(source, R.id.labelAutoDebit, "field 'labelAutoDebit'", TextView.class);
    target.textViewScooterCost = Utils.findRequiredViewAsType(source, R.id.textViewScooterCost, "field 'textViewScooterCost'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Same pattern, routing clicks on the payment button to onSubmitClick.
    view = Utils.findRequiredView(source, R.id.buttonPayment, "field 'buttonPayment' and method 'onSubmitClick'");
    target.buttonPayment = Utils.castView(view, R.id.buttonPayment, "field 'buttonPayment'", Button.class);
    paymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // Both the data and the no-data containers are bound, so the activity can switch between them.
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", ConstraintLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so a second call finds null
    // and throws instead of clearing fields twice.
    RentToOwnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.labelHistory = null;
    target.labelDetails = null;
    target.scootercost = null;
    target.scootercostTV = null;
    target.minimumwalletbalance = null;
    target.minimumwalletbalancetv = null;
    target.textViewTitle = null;
    target.viewPager = null;
    target.textViewDuration = null;
    target.labelMonthlyInstallment = null;
    target.textViewMonthlyInstallment = null;
    target.textViewOneTimeFees = null;
    target.textViewTotalPrice = null;
    target.textViewTerms = null;
    target.labelScooterDetails = null;
    target.textViewAutoDebit = null;
    target.labelAutoDebit = null;
    target.textViewScooterCost = null;
    target.checkbox = null;
    target.buttonPayment = null;
    target.data_layout = null;
    target.no_data_layout = null;

    // Each anonymous listener captures the final target. Removing the listeners drops the views'
    // references to the activity.
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
    scooterDetailsClickView.setOnClickListener(null);
    scooterDetailsClickView = null;
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;
  }
}
