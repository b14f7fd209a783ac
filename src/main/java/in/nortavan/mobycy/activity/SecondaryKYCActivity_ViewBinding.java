/*
 * Binds the KYC screen's views to SecondaryKYCActivity's fields with ButterKnife's lookup helpers,
 * and wires two image views to the activity's click handlers. The constructor looks up each view
 * by id under a root view, casts it to the field's declared type and stores it on the activity.
 * unbind later clears those fields and detaches the two listeners. The binding keeps the activity
 * and the two clickable views so that unbind can undo this work. unbind may be called only once;
 * after that the binding is spent.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class SecondaryKYCActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared, and unbind checks for it to reject a second call.
   */
  private SecondaryKYCActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the imageViewPersonal view. The
   * activity's own ImageView field for that view is cleared separately.
   */
  private View personalView;

  /**
   * Holds the imageViewCorporate view for the same reason, so unbind can detach its listener.
   */
  private View corporateView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. The activity's content view must already be set, or the required lookups fail.
   */
  public SecondaryKYCActivity_ViewBinding(SecondaryKYCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing under source or the
   * view is not of the requested class. The quoted description names the field in that message.
   * Binding stops at the first failure, so fields assigned before it stay set and later ones stay
   * unassigned.
   */
  public SecondaryKYCActivity_ViewBinding(final SecondaryKYCActivity target, View source) {
    this.target = target;

    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.dobRL = Utils.findRequiredViewAsType(source, R.id.dobRL, "field 'dobRL'", RelativeLayout.class);
    target.enteredDOB = Utils.findRequiredViewAsType(source, R.id.enteredDOB, "field 'enteredDOB'", MyTextViewRegular.class);
    target.kycStatus = Utils.findRequiredViewAsType(source, R.id.kycStatus, "field 'kycStatus'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", MyTextViewLight.class);
    target.backHeaderLL = Utils.findRequiredViewAsType(source, R.id.backHeaderLL, "field 'backHeaderLL'", LinearLayout.class);
    target.aadharFront = Utils.findRequiredViewAsType(source, R.id.aadhar_front, "field 'aadharFront'", ImageView.class);
    target.aadharBack = Utils.findRequiredViewAsType(source, R.id.aadhar_back, "field 'aadharBack'", ImageView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", ImageView.class);
    target.adharcardnumberEt = Utils.findRequiredViewAsType(source, R.id.adharcardnumberEt, "field 'adharcardnumberEt'", MyEditText.class);
    target.profile_pic_layout = Utils.findRequiredViewAsType(source, R.id.profile_pic_layout, "field 'profile_pic_layout'", LinearLayout.class);
    target.aadhar_front_layout = Utils.findRequiredViewAsType(source, R.id.aadhar_front_layout, "field 'aadhar_front_layout'", LinearLayout.class);
    target.aadhar_back_layout = Utils.findRequiredViewAsType(source, R.id.aadhar_back_layout, "field 'aadhar_back_layout'", LinearLayout.class);
    target.ad_front_layout = Utils.findRequiredViewAsType(source, R.id.ad_front_layout, "field 'ad_front_layout'", LinearLayout.class);
    target.updateKYCButton = Utils.findRequiredViewAsType(source, R.id.updateKYCButton, "field 'updateKYCButton'", MyButton.class);
    target.aadharStatus = Utils.findRequiredViewAsType(source, R.id.aadhar_status, "field 'aadharStatus'", TextView.class);
    target.aadharReason = Utils.findRequiredViewAsType(source, R.id.aadhar_reason, "field 'aadharReason'", TextView.class);
    target.kycApprovedMessage = Utils.findRequiredViewAsType(source, R.id.kyc_approved_message, "field 'kycApprovedMessage'", TextView.class);
    target.kycStat = Utils.findRequiredViewAsType(source, R.id.kyc_stat, "field 'kycStat'", ImageView.class);
    target.kycStaticText = Utils.findRequiredViewAsType(source, R.id.kyc_static_text, "field 'kycStaticText'", LinearLayout.class);
    target.adStatus = Utils.findRequiredViewAsType(source, R.id.ad_status, "field 'adStatus'", TextView.class);
    target.adReason = Utils.findRequiredViewAsType(source, R.id.ad_reason, "field 'adReason'", TextView.class);
    target.adFront = Utils.findRequiredViewAsType(source, R.id.ad_front, "field 'adFront'", ImageView.class);
    target.spinnerAdDocs = Utils.findRequiredViewAsType(source, R.id.spinner_ad_docs, "field 'spinnerAdDocs'", Spinner.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    target.submitCardLl = Utils.findRequiredViewAsType(source, R.id.submit_card_ll, "field 'submitCardLl'", CardView.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skipButton, "field 'skipButton'", MyButton.class);
    // This view is looked up untyped first because it serves both a field and a click handler. The
    // description names both, so an error for a missing id points to the field and to
    // onPersonalClick.
    View view = Utils.findRequiredView(source, R.id.imageViewPersonal, "field 'personalImageView' and method 'onPersonalClick'");
    // Casts the view found above to ImageView for the field; a view of another type fails here
    // with the field's description.
    target.personalImageView = Utils.castView(view, R.id.imageViewPersonal, "field 'personalImageView'", ImageView.class);
    personalView = view;
    // The debouncing listener drops taps that arrive before an earlier tap has been handled, so a
    // quick double tap calls onPersonalClick once. The anonymous class holds the final target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalClick();
      }
    });
    // The local view variable is reused for the second clickable view. corporateView keeps a
    // reference to it so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.imageViewCorporate, "field 'corporateImageView' and method 'onCorporateClick'");
    target.corporateImageView = Utils.castView(view, R.id.imageViewCorporate, "field 'corporateImageView'", ImageView.class);
    corporateView = view;
    // Works the same way as the personal listener but calls onCorporateClick, with the same
    // debouncing across rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCorporateClick();
      }
    });
    // The bank, merchant-document and PAN fields follow. Each one is required, so the layout must
    // contain all of these ids or construction throws at the first one that is absent.
    target.bank_status = Utils.findRequiredViewAsType(source, R.id.bank_status, "field 'bank_status'", TextView.class);
    target.bank_reason = Utils.findRequiredViewAsType(source, R.id.bank_reason, "field 'bank_reason'", TextView.class);
    target.bank_front = Utils.findRequiredViewAsType(source, R.id.bank_front, "field 'bank_front'", ImageView.class);
    target.banknumberEt = Utils.findRequiredViewAsType(source, R.id.banknumberEt, "field 'banknumberEt'", MyEditText.class);
    target.rebanknumberEt = Utils.findRequiredViewAsType(source, R.id.rebanknumberEt, "field 'rebanknumberEt'", MyEditText.class);
    target.bankIFSCEt = Utils.findRequiredViewAsType(source, R.id.bankIFSCEt, "field 'bankIFSCEt'", MyEditText.class);
    target.banknameEt = Utils.findRequiredViewAsType(source, R.id.banknameEt, "field 'banknameEt'", MyEditText.class);
    target.spinner_marchant_docs = Utils.findRequiredViewAsType(source, R.id.spinner_marchentdocs, "field 'spinner_marchant_docs'", Spinner.class);
    target.bank_front_layout = Utils.findRequiredViewAsType(source, R.id.bank_front_layout, "field 'bank_front_layout'", LinearLayout.class);
    target.pan_front_layout = Utils.findRequiredViewAsType(source, R.id.pan_front_layout, "field 'pan_front_layout'", LinearLayout.class);
    target.pan_front = Utils.findRequiredViewAsType(source, R.id.pan_front, "field 'pan_front'", ImageView.class);
    target.pannumberEt = Utils.findRequiredViewAsType(source, R.id.pannumberEt, "field 'pannumberEt'", EditText.class);
    target.pannameEt = Utils.findRequiredViewAsType(source, R.id.pannameEt, "field 'pannameEt'", MyEditText.class);
    target.pandobRL = Utils.findRequiredViewAsType(source, R.id.pandobRL, "field 'pandobRL'", RelativeLayout.class);
    target.panenteredDOB = Utils.findRequiredViewAsType(source, R.id.panenteredDOB, "field 'panenteredDOB'", MyTextViewRegular.class);
    target.pan_status = Utils.findRequiredViewAsType(source, R.id.pan_status, "field 'pan_status'", TextView.class);
    target.pan_reason = Utils.findRequiredViewAsType(source, R.id.pan_reason, "field 'pan_reason'", TextView.class);
    target.txtSpinner = Utils.findRequiredViewAsType(source, R.id.txtSpinner, "field 'txtSpinner'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing. A repeated call then finds
    // null and throws instead of clearing twice.
    SecondaryKYCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind. Any later read of
    // these fields in the activity gets null.
    target.backIV = null;
    target.dobRL = null;
    target.enteredDOB = null;
    target.kycStatus = null;
    target.titleTV = null;
    target.backHeaderLL = null;
    target.aadharFront = null;
    target.aadharBack = null;
    target.profilePic = null;
    target.adharcardnumberEt = null;
    target.profile_pic_layout = null;
    target.aadhar_front_layout = null;
    target.aadhar_back_layout = null;
    target.ad_front_layout = null;
    target.updateKYCButton = null;
    target.aadharStatus = null;
    target.aadharReason = null;
    target.kycApprovedMessage = null;
    target.kycStat = null;
    target.kycStaticText = null;
    target.adStatus = null;
    target.adReason = null;
    target.adFront = null;
    target.spinnerAdDocs = null;
    target.backLayout = null;
    target.submitCardLl = null;
    target.skipButton = null;
    target.personalImageView = null;
    target.corporateImageView = null;
    target.bank_status = null;
    target.bank_reason = null;
    target.bank_front = null;
    target.banknumberEt = null;
    target.rebanknumberEt = null;
    target.bankIFSCEt = null;
    target.banknameEt = null;
    target.spinner_marchant_docs = null;
    target.bank_front_layout = null;
    target.pan_front_layout = null;
    target.pan_front = null;
    target.pannumberEt = null;
    target.pannameEt = null;
    target.pandobRL = null;
    target.panenteredDOB = null;
    target.pan_status = null;
    target.pan_reason = null;
    target.txtSpinner = null;

    // Removing the listeners cuts the path from the views back to the activity through the
    // anonymous classes. The stored views are then dropped as well.
    personalView.setOnClickListener(null);
    personalView = null;
    corporateView.setOnClickListener(null);
    corporateView = null;
  }
}
