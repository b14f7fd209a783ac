/*
 * Links BankDetailActivity's annotated fields to the views with matching ids and makes the Proceed
 * and back views call onSubmitClick and onBackClick. Each lookup fails with a message naming the
 * field if the view is missing or has the wrong type. The target and both clickable views are kept
 * so that unbind can clear every field and detach the listeners.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.nortavan.R;

public class BankDetailActivity_ViewBinding implements Unbinder {
  private BankDetailActivity target;

  private View proceedButtonView;

  private View backImageView;

  /**
   * This constructor uses the window's decor view as the search root, so the content view must
   * already be set. onCreate calls setContentView before binding for this reason.
   */
  public BankDetailActivity_ViewBinding(BankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankDetailActivity_ViewBinding(final BankDetailActivity target, View source) {
    this.target = target;

    target.accountNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextAccountName, "field 'accountNameEditText'", EditText.class);
    target.accountNoEditText = Utils.findRequiredViewAsType(source, R.id.editTextAccountNumber, "field 'accountNoEditText'", EditText.class);
    target.reenterAccountEditText = Utils.findRequiredViewAsType(source, R.id.editTextReenterAccNumber, "field 'reenterAccountEditText'", EditText.class);
    target.bankNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextBankName, "field 'bankNameEditText'", EditText.class);
    target.ifscEditText = Utils.findRequiredViewAsType(source, R.id.editTextIFSC, "field 'ifscEditText'", EditText.class);
    target.currentRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_current, "field 'currentRadioGroup'", RadioButton.class);
    target.savingsRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_savings, "field 'savingsRadioGroup'", RadioButton.class);
    View view;
    // Each clickable view is found once, cast for its field, and kept in a member so unbind can
    // later remove its listener.
    view = Utils.findRequiredView(source, R.id.buttonProceed, "field 'proceedButton' and method 'onSubmitClick'");
    target.proceedButton = Utils.castView(view, R.id.buttonProceed, "field 'proceedButton'", MaterialButton.class);
    proceedButtonView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one is handled.
    // This helps keep a quick double tap from sending two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'backImage' and method 'onBackClick'");
    target.backImage = Utils.castView(view, R.id.imgBack, "field 'backImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once, and a second call throws. Clearing the fields and listeners
    // removes the references between the activity and its views in both directions.
    BankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameEditText = null;
    target.accountNoEditText = null;
    target.reenterAccountEditText = null;
    target.bankNameEditText = null;
    target.ifscEditText = null;
    target.currentRadioGroup = null;
    target.savingsRadioGroup = null;
    target.proceedButton = null;
    target.backImage = null;

    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
