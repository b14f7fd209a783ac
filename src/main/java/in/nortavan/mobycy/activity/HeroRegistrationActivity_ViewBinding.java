/*
 * Wires HeroRegistrationActivity to its views: the constructor finds each view under the given
 * root, casts it into the activity's fields, and attaches debounced click listeners that call the
 * activity's handlers. It keeps each clickable view so unbind can detach its listener. unbind
 * nulls the fields and listeners and may run only once.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class HeroRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; doubles as the already-unbound flag.
   */
  private HeroRegistrationActivity target;

  private View viewSelectLocation;

  private View viewBack;

  private View viewSubmit;

  private View viewGetApp;

  public HeroRegistrationActivity_ViewBinding(HeroRegistrationActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HeroRegistrationActivity_ViewBinding(final HeroRegistrationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or has the wrong type, so the
    // layout and the fields must stay in sync.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'nameEditText'", EditText.class);
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.editTextNumber, "field 'numberEditText'", EditText.class);
    target.locationSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'locationSpinner'", Spinner.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.buttonSelectLocation, "field 'selectLocationButton' and method 'onLocationClick'");
    target.selectLocationButton = Utils.castView(view, R.id.buttonSelectLocation, "field 'selectLocationButton'", Button.class);
    viewSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonGetApp, "method 'onGetAppClick'");
    viewGetApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetAppClick();
      }
    });
  }

  @Override
  public void unbind() {
    HeroRegistrationActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.numberEditText = null;
    target.locationSpinner = null;
    target.selectLocationButton = null;
    target.mapContainer = null;

    // Detaching the listeners drops their references to the activity.
    viewSelectLocation.setOnClickListener(null);
    viewSelectLocation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGetApp.setOnClickListener(null);
    viewGetApp = null;
  }
}
