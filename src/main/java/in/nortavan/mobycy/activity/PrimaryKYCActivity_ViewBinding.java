/*
 * Connects views from the activity's layout to fields of a PrimaryKYCActivity, and routes taps on
 * three image views to the activity's click handlers. The constructor looks up and casts every
 * view first, then attaches a debounced click listener to each of the three image views. It keeps
 * its own reference to each clickable view so that unbind can later clear the activity's fields
 * and detach those listeners. unbind works only once per binding: a second call throws.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyEditText;

public class PrimaryKYCActivity_ViewBinding implements Unbinder {
  private PrimaryKYCActivity target;

  /**
   * This and the two fields below keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View personalClickView;

  private View b2bClickView;

  private View corporateClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * view tree. The content view must already be set, or the required lookups below fail.
   */
  public PrimaryKYCActivity_ViewBinding(PrimaryKYCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrimaryKYCActivity_ViewBinding(final PrimaryKYCActivity target, View source) {
    this.target = target;

    // Each lookup searches under source and casts to the given class. A missing id or a view of
    // the wrong type throws, so the layout and these fields must match. The quoted text only names
    // the field in that error message.
    target.genderRadio = Utils.findRequiredViewAsType(source, R.id.gender_radio, "field 'genderRadio'", RadioGroup.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.dobET, "field 'dobET'", MyEditText.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButtonOther'", RadioButton.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", MyButton.class);
    target.topAnimation = Utils.findRequiredViewAsType(source, R.id.top_animation, "field 'topAnimation'", LottieAnimationView.class);

    target.anim1 = Utils.findRequiredViewAsType(source, R.id.anim1, "field 'anim1'", LottieAnimationView.class);
    target.tickLl1 = Utils.findRequiredViewAsType(source, R.id.tick_ll1, "field 'tickLl1'", LinearLayout.class);
    target.anim2 = Utils.findRequiredViewAsType(source, R.id.anim2, "field 'anim2'", LottieAnimationView.class);
    target.tickLl2 = Utils.findRequiredViewAsType(source, R.id.tick_ll2, "field 'tickLl2'", LinearLayout.class);
    target.anim3 = Utils.findRequiredViewAsType(source, R.id.anim3, "field 'anim3'", LottieAnimationView.class);
    target.tickLl3 = Utils.findRequiredViewAsType(source, R.id.tick_ll3, "field 'tickLl3'", LinearLayout.class);
    target.anim4 = Utils.findRequiredViewAsType(source, R.id.anim4, "field 'anim4'", LottieAnimationView.class);
    target.tickLl4 = Utils.findRequiredViewAsType(source, R.id.tick_ll4, "field 'tickLl4'", LinearLayout.class);

    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.imageViewPersonal, "field 'personalImageView' and method 'onPersonalClick'");
    target.personalImageView = Utils.castView(view, R.id.imageViewPersonal, "field 'personalImageView'", ImageView.class);
    personalClickView = view;
    // The debouncing listener drops extra taps that arrive before the current one has been
    // handled. A quick double tap therefore calls onPersonalClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, so this listener holds the activity until
        // unbind removes it.
        target.onPersonalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewB2B, "field 'b2bImageView' and method 'onB2BClick'");
    target.b2bImageView = Utils.castView(view, R.id.imageViewB2B, "field 'b2bImageView'", ImageView.class);
    b2bClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onB2BClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCorporate, "field 'corporateImageView' and method 'onCorporateClick'");
    target.corporateImageView = Utils.castView(view, R.id.imageViewCorporate, "field 'corporateImageView'", ImageView.class);
    corporateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCorporateClick();
      }
    });

    // These two are required like the rest: a layout without them fails binding after the three
    // listeners are already attached.
    target.refereeEditText = Utils.findRequiredViewAsType(source, R.id.refereeET, "field 'refereeEditText'", MyEditText.class);
    target.refereeLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutReferee, "field 'refereeLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared before any other work, so a repeated call
    // hits the null check and throws instead of nulling fields twice.
    PrimaryKYCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderRadio = null;
    target.dobET = null;
    target.profilePic = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.nextButton = null;
    target.topAnimation = null;


    target.anim1 = null;
    target.tickLl1 = null;
    target.anim2 = null;
    target.tickLl2 = null;
    target.anim3 = null;
    target.tickLl3 = null;
    target.anim4 = null;
    target.tickLl4 = null;

    target.personalImageView = null;
    target.b2bImageView = null;
    target.corporateImageView = null;

    target.refereeEditText = null;
    target.refereeLinearLayout = null;

    // Removing each listener drops the anonymous class, and with it the captured activity, from
    // the view, which may outlive this binding.
    personalClickView.setOnClickListener(null);
    personalClickView = null;
    b2bClickView.setOnClickListener(null);
    b2bClickView = null;
    corporateClickView.setOnClickListener(null);
    corporateClickView = null;
  }
}
