/*
 * Binds HyperlocalListingActivity's view fields and click handlers to views looked up by id under
 * a root view, and undoes every binding in unbind. The three clickable views are kept in their own
 * fields so that unbind can detach their listeners after the activity's fields are cleared.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;

public class HyperlocalListingActivity_ViewBinding implements Unbinder {
  private HyperlocalListingActivity target;

  private View selectLocationView;

  private View backView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public HyperlocalListingActivity_ViewBinding(HyperlocalListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * With ButterKnife's findRequired methods, a missing view or one of the wrong type throws,
   * naming the field or method in the description string. Clicks go through
   * DebouncingOnClickListener, which drops rapid repeat clicks, so a double tap on submit sends
   * one request.
   */
  public HyperlocalListingActivity_ViewBinding(final HyperlocalListingActivity target,
      View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'nameEditText'", EditText.class);
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.editTextNumber, "field 'numberEditText'", EditText.class);
    target.storeNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextStoreName, "field 'storeNameEditText'", EditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'cityEditText'", EditText.class);
    target.areaEditText = Utils.findRequiredViewAsType(source, R.id.editTextArea, "field 'areaEditText'", EditText.class);
    target.productsEditText = Utils.findRequiredViewAsType(source, R.id.editTextProducts, "field 'productsEditText'", EditText.class);
    target.listingCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxListing, "field 'listingCheckBox'", CheckBox.class);
    // A single lookup serves both the selectLocationButton field and the onLocationClick handler.
    view = Utils.findRequiredView(source, R.id.buttonSelectLocation, "field 'selectLocationButton' and method 'onLocationClick'");
    target.selectLocationButton = Utils.castView(view, R.id.buttonSelectLocation, "field 'selectLocationButton'", Button.class);
    selectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationClick();
      }
    });
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first. Nulling the fields and listeners
   * stops the views and the listeners from keeping references to the activity.
   */
  @Override
  public void unbind() {
    HyperlocalListingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.numberEditText = null;
    target.storeNameEditText = null;
    target.cityEditText = null;
    target.areaEditText = null;
    target.productsEditText = null;
    target.listingCheckBox = null;
    target.selectLocationButton = null;
    target.mapContainer = null;

    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
