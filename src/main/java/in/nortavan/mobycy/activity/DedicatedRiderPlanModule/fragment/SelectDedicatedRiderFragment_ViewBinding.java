/*
 * Binds the views of SelectDedicatedRiderFragment and routes clicks on seven of them to its
 * handler methods under ButterKnife's Unbinder contract. The constructor resolves each view by id
 * in the source view, checks its class and assigns it to the fragment's field. The clickable ones
 * are also kept in this object's fields. unbind first nulls every fragment field, then detaches
 * each stored listener, and a second call throws. Bound fields are valid only between construction
 * and unbind.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.nortavan.R;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class SelectDedicatedRiderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared by unbind, and that null value is what marks the
   * bindings as already released.
   */
  private SelectDedicatedRiderFragment target;

  /**
   * Each of the seven View fields starting here keeps a clickable view, so unbind can remove its
   * listener after the fragment's field is nulled.
   */
  private View termsandconditionView;

  private View moreInformationTVView;

  private View startDateLLView;

  private View endDateLLView;

  private View timeLLView;

  private View addOrChangeAdressButtonView;

  private View proceedButtonLLView;

  public SelectDedicatedRiderFragment_ViewBinding(
      final SelectDedicatedRiderFragment target, View source) {
    this.target = target;

    View view;
    // Several fields use the app's own TextView subclasses, and the class check fails if the
    // layout declares a different widget type.
    target.headingtxt = Utils.findRequiredViewAsType(source, R.id.headingtxt, "field 'headingtxt'", MyTextViewRegular.class);
    target.totalRiderTV = Utils.findRequiredViewAsType(source, R.id.totalRiderTV, "field 'totalRiderTV'", MyTextViewLight.class);
    // The lookup and the cast are split for clickable views so the raw view can be stored. The
    // text names both the field and the handler method in any missing-view error.
    view = Utils.findRequiredView(source, R.id.termsandcondition, "field 'termsandcondition' and method 'onTermsAndConditionClicked'");
    target.termsandcondition = Utils.castView(view, R.id.termsandcondition, "field 'termsandcondition'", TextView.class);
    termsandconditionView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is
    // pending, so a double tap runs onTermsAndConditionClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionClicked();
      }
    });
    // The checkbox is only bound here, and no listener is set on it.
    target.termsandconditioncheckBox = Utils.findRequiredViewAsType(source, R.id.termsandconditioncheckBox, "field 'termsandconditioncheckBox'", CheckBox.class);
    target.reportingLocationTV = Utils.findRequiredViewAsType(source, R.id.reportingLocationTV, "field 'reportingLocationTV'", MyTextViewLight.class);
    // Clicks on this text view call openMoreInformationLink, with no argument.
    view = Utils.findRequiredView(source, R.id.moreInformationTV, "field 'moreInformationTV' and method 'openMoreInformationLink'");
    target.moreInformationTV = Utils.castView(view, R.id.moreInformationTV, "field 'moreInformationTV'", MyTextViewMedium.class);
    moreInformationTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreInformationLink();
      }
    });
    target.riderPlanRV = Utils.findRequiredViewAsType(source, R.id.riderPlanRV, "field 'riderPlanRV'", RecyclerView.class);
    target.noRidePlanTV = Utils.findRequiredViewAsType(source, R.id.noRidePlanTV, "field 'noRidePlanTV'", MyTextViewLight.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.startDateTv, "field 'startDateTv'", MyTextViewLight.class);
    // The seek bar is bound without any listener, so any handling of its changes has to be set up
    // by the fragment itself.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.endDateTv, "field 'endDateTv'", MyTextViewLight.class);
    // The start-date, end-date and time rows are LinearLayouts made clickable as a whole. Each one
    // calls its own handler.
    view = Utils.findRequiredView(source, R.id.startDateLL, "field 'startDateLL' and method 'onStartDateClicked'");
    target.startDateLL = Utils.castView(view, R.id.startDateLL, "field 'startDateLL'", LinearLayout.class);
    startDateLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateLL, "field 'endDateLL' and method 'onEndDateClicked'");
    target.endDateLL = Utils.castView(view, R.id.endDateLL, "field 'endDateLL'", LinearLayout.class);
    endDateLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeLL, "field 'timeLL' and method 'onTimeClicked'");
    target.timeLL = Utils.castView(view, R.id.timeLL, "field 'timeLL'", LinearLayout.class);
    timeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    // The field name differs in case from the layout id: timeTV is bound from R.id.timeTv.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTV'", MyTextViewLight.class);
    // This address control is a MyTextViewLight, and its clicks call
    // onAddReportingLocationClicked.
    view = Utils.findRequiredView(source, R.id.addOrChangeAdressButton, "field 'addOrChangeAdressButton' and method 'onAddReportingLocationClicked'");
    target.addOrChangeAdressButton = Utils.castView(view, R.id.addOrChangeAdressButton, "field 'addOrChangeAdressButton'", MyTextViewLight.class);
    addOrChangeAdressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReportingLocationClicked();
      }
    });
    // The proceed row is a LinearLayout, and its clicks call onProceedButtonClick.
    view = Utils.findRequiredView(source, R.id.proceedButtonLL, "field 'proceedButtonLL' and method 'onProceedButtonClick'");
    target.proceedButtonLL = Utils.castView(view, R.id.proceedButtonLL, "field 'proceedButtonLL'", LinearLayout.class);
    proceedButtonLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below.
    SelectDedicatedRiderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen bound fields are nulled, so fragment code that runs after unbind sees null
    // views.
    target.headingtxt = null;
    target.totalRiderTV = null;
    target.termsandcondition = null;
    target.termsandconditioncheckBox = null;
    target.reportingLocationTV = null;
    target.moreInformationTV = null;
    target.riderPlanRV = null;
    target.noRidePlanTV = null;
    target.startDateTv = null;
    target.seekBar = null;
    target.endDateTv = null;
    target.startDateLL = null;
    target.endDateLL = null;
    target.timeLL = null;
    target.timeTV = null;
    target.addOrChangeAdressButton = null;
    target.proceedButtonLL = null;

    // Listeners are detached through the views saved in this class, because the fragment's fields
    // were already nulled above. Each saved view is nulled afterwards.
    termsandconditionView.setOnClickListener(null);
    termsandconditionView = null;
    moreInformationTVView.setOnClickListener(null);
    moreInformationTVView = null;
    startDateLLView.setOnClickListener(null);
    startDateLLView = null;
    endDateLLView.setOnClickListener(null);
    endDateLLView = null;
    timeLLView.setOnClickListener(null);
    timeLLView = null;
    addOrChangeAdressButtonView.setOnClickListener(null);
    addOrChangeAdressButtonView = null;
    proceedButtonLLView.setOnClickListener(null);
    proceedButtonLLView = null;
  }
}
