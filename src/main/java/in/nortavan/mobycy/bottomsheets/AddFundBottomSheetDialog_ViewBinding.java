/*
 * Connects AddFundBottomSheetDialog's annotated fields to views inside the given source view and
 * sends clicks on the cross and add-fund views to the dialog's handlers. unbind undoes all of this
 * once; the click-bound views are kept in fields so their listeners can be removed then.
 */
package in.nortavan.mobycy.bottomsheets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class AddFundBottomSheetDialog_ViewBinding implements Unbinder {
  private AddFundBottomSheetDialog target;

  private View crossbuttonView;
  private View addfundbuttonView;

  @UiThread
  public AddFundBottomSheetDialog_ViewBinding(final AddFundBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.crossbutton, "field 'crossbutton' and method 'OnCrosButtonClicked'");
    target.crossbutton = Utils.castView(view, R.id.crossbutton, "field 'crossbutton'", CardView.class);
    crossbuttonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive back to back, so a quick double
    // tap on either button runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCrosButtonClicked();
      }
    });
    // The amount field is only looked up and cast to MyEditText; it gets no listener.
    target.amountEDT = Utils.findRequiredViewAsType(source, R.id.amountEDT, "field 'amountEDT'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.addfundbutton, "field 'addfundbutton' and method 'onAddFundButtonClick'");
    target.addfundbutton = Utils.castView(view, R.id.addfundbutton, "field 'addfundbutton'", MyTextViewRegular.class);
    addfundbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFundButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFundBottomSheetDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crossbutton = null;
    target.amountEDT = null;
    target.addfundbutton = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer hold it.
    crossbuttonView.setOnClickListener(null);
    crossbuttonView = null;
    addfundbuttonView.setOnClickListener(null);
    addfundbuttonView = null;
  }
}
