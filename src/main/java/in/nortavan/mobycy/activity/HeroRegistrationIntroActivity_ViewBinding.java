/*
 * Connects HeroRegistrationIntroActivity's back and request buttons to its handlers through
 * debounced click listeners, keeping each button so unbind can remove its listener. unbind works
 * once and throws if called again.
 */
package in.nortavan.mobycy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class HeroRegistrationIntroActivity_ViewBinding implements Unbinder {
  private HeroRegistrationIntroActivity target;

  private View viewBack;

  private View viewRequest;

  public HeroRegistrationIntroActivity_ViewBinding(HeroRegistrationIntroActivity target) {
    // Finds views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeroRegistrationIntroActivity_ViewBinding(final HeroRegistrationIntroActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the handler, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRequest, "method 'onRequestClick'");
    viewRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestClick();
      }
    });
  }

  @Override
  public void unbind() {
    HeroRegistrationIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners releases the references they hold to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRequest.setOnClickListener(null);
    viewRequest = null;
  }
}
