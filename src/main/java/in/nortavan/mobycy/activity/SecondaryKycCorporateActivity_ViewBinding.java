/*
 * Binds the corporate KYC screen's views to SecondaryKycCorporateActivity's fields, and routes
 * taps on the personal and corporate images to onPersonalClick and onCorporateClick. The
 * constructor resolves each id under a root view, casts it to the field's type and assigns it.
 * unbind clears the fields and the two listeners, and a second call to unbind throws. The two
 * stored views exist only so that unbind can detach their listeners.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class SecondaryKycCorporateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, and unbind uses that to refuse a
   * second call.
   */
  private SecondaryKycCorporateActivity target;

  private View personalView;

  private View corporateView;

  /**
   * Searches the whole window from its decor view, so it must run after the activity's content
   * view is set.
   */
  public SecondaryKycCorporateActivity_ViewBinding(SecondaryKycCorporateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when its id is absent or
   * its view has another class. Fields assigned before such a failure stay set.
   */
  public SecondaryKycCorporateActivity_ViewBinding(final SecondaryKycCorporateActivity target,
      View source) {
    this.target = target;

    target.kycStatus = Utils.findRequiredViewAsType(source, R.id.kycStatus, "field 'kycStatus'", TextView.class);
    target.enteredDOB = Utils.findRequiredViewAsType(source, R.id.enteredDOB, "field 'enteredDOB'", MyTextViewRegular.class);
    target.adharcardnumberEt = Utils.findRequiredViewAsType(source, R.id.adharcardnumberEt, "field 'adharcardnumberEt'", MyEditText.class);
    target.dobRL = Utils.findRequiredViewAsType(source, R.id.dobRL, "field 'dobRL'", RelativeLayout.class);
    target.updateKYCButton = Utils.findRequiredViewAsType(source, R.id.updateKYCButton, "field 'updateKYCButton'", MyButton.class);
    target.kycApprovedMessage = Utils.findRequiredViewAsType(source, R.id.kyc_approved_message, "field 'kycApprovedMessage'", TextView.class);
    target.kycStat = Utils.findRequiredViewAsType(source, R.id.kyc_stat, "field 'kycStat'", ImageView.class);
    target.kycStaticText = Utils.findRequiredViewAsType(source, R.id.kyc_static_text, "field 'kycStaticText'", LinearLayout.class);
    target.opStatus = Utils.findRequiredViewAsType(source, R.id.op_status, "field 'opStatus'", TextView.class);
    target.opReason = Utils.findRequiredViewAsType(source, R.id.op_reason, "field 'opReason'", TextView.class);
    target.opFront = Utils.findRequiredViewAsType(source, R.id.op_front, "field 'opFront'", ImageView.class);
    target.aadharStatus = Utils.findRequiredViewAsType(source, R.id.aadhar_status, "field 'aadharStatus'", TextView.class);
    target.aadharReason = Utils.findRequiredViewAsType(source, R.id.aadhar_reason, "field 'aadharReason'", TextView.class);
    target.aadharFront = Utils.findRequiredViewAsType(source, R.id.aadhar_front, "field 'aadharFront'", ImageView.class);
    target.aadharBack = Utils.findRequiredViewAsType(source, R.id.aadhar_back, "field 'aadharBack'", ImageView.class);
    // back_layout is bound as a FrameLayout here. The layout this activity shows must therefore
    // give that id a FrameLayout or a subclass of it, or the cast fails.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", FrameLayout.class);
    target.employeeIdEditText = Utils.findRequiredViewAsType(source, R.id.editTextEmployeeId, "field 'employeeIdEditText'", EditText.class);
    target.companySpinner = Utils.findRequiredViewAsType(source, R.id.spinnerCompany, "field 'companySpinner'", Spinner.class);
    target.submitCardLl = Utils.findRequiredViewAsType(source, R.id.submit_card_ll, "field 'submitCardLl'", CardView.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skipButton, "field 'skipButton'", MyButton.class);
    // A ConstraintLayout Group sets the visibility of the views it references, so changing
    // visibility on this one field shows or hides that whole set together.
    target.b2bVisibilityGroup = Utils.findRequiredViewAsType(source, R.id.b2bVisibilityGroup, "field 'b2bVisibilityGroup'", Group.class);
    // statusLL and reasonLL are found by the ids linearLayout7 and linearLayout8. Renaming those
    // ids in the layout makes these lookups throw when the screen is bound.
    target.statusLL = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'statusLL'", LinearLayout.class);
    target.reasonLL = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'reasonLL'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.imageViewPersonal, "field 'personalImageView' and method 'onPersonalClick'");
    target.personalImageView = Utils.castView(view, R.id.imageViewPersonal, "field 'personalImageView'", ImageView.class);
    personalView = view;
    // The debouncing listener lets only one of several rapid taps through, and the anonymous class
    // keeps the target reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCorporate, "field 'corporateImageView' and method 'onCorporateClick'");
    target.corporateImageView = Utils.castView(view, R.id.imageViewCorporate, "field 'corporateImageView'", ImageView.class);
    corporateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCorporateClick();
      }
    });
    // Bound after the click wiring. A missing profile_pic id therefore throws after both listeners
    // are already attached to their views.
    target.profilePicImageView = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePicImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondaryKycCorporateActivity target = this.target;
    // Reads the target into a local and nulls the field first, so that a repeated unbind throws
    // rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kycStatus = null;
    target.enteredDOB = null;
    target.adharcardnumberEt = null;
    target.dobRL = null;
    target.updateKYCButton = null;
    target.kycApprovedMessage = null;
    target.kycStat = null;
    target.kycStaticText = null;
    target.opStatus = null;
    target.opReason = null;
    target.opFront = null;
    target.aadharStatus = null;
    target.aadharReason = null;
    target.aadharFront = null;
    target.aadharBack = null;
    target.backLayout = null;
    target.employeeIdEditText = null;
    target.companySpinner = null;
    target.submitCardLl = null;
    target.skipButton = null;
    target.b2bVisibilityGroup = null;
    target.statusLL = null;
    target.reasonLL = null;
    target.personalImageView = null;
    target.corporateImageView = null;
    target.profilePicImageView = null;

    // Detaching the listeners removes the views' references to the activity that the anonymous
    // classes hold. The views themselves are then released.
    personalView.setOnClickListener(null);
    personalView = null;
    corporateView.setOnClickListener(null);
    corporateView = null;
  }
}
