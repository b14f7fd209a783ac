/*
 * Binds InvestEarnActivity's view fields to views looked up by id in a source view, and hooks four
 * of those views (info text, payment button, increase and decrease quantity images) to the
 * activity's click handlers. The single-argument constructor searches the whole window, so the
 * activity's layout must already be set when binding runs. Each lookup carries a description
 * naming the field, and for click targets also the method, which identifies the binding in the
 * error raised when an id is absent. unbind() nulls every field and detaches the four listeners;
 * it works once per instance and throws on a second call.
 */
package in.nortavan.mobycy.activity.InvestEarnModule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.nortavan.R;

public class InvestEarnActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value is how unbind() detects that
     * bindings were already cleared.
     */
    private InvestEarnActivity target;
  
    /**
     * Views that received click listeners are kept here so unbind() can still reach them to remove
     * the listeners after the target's fields are nulled.
     */
    private View infoClickView;
    private View submitClickView;
    private View increaseQtyClickView;
    private View decreaseQtyClickView;
  
    public InvestEarnActivity_ViewBinding(InvestEarnActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }
  
    public InvestEarnActivity_ViewBinding(final InvestEarnActivity target, View source) {
        this.target = target;
  
        // Scratch variable reused for each view that is both a field and a click target, so one
        // lookup serves both the field assignment and the listener.
        View view;
        target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
        target.textViewQuantity = Utils.findRequiredViewAsType(source, R.id.textViewQuantity, "field 'textViewQuantity'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
        target.moneyInvestedTextView = Utils.findRequiredViewAsType(source, R.id.textViewMoneyInvestedAmt, "field 'moneyInvestedTextView'", TextView.class);
        target.returnTextView = Utils.findRequiredViewAsType(source, R.id.textViewReturn, "field 'returnTextView'", TextView.class);
        target.totalReturnTextView = Utils.findRequiredViewAsType(source, R.id.textViewTotalReturn, "field 'totalReturnTextView'", TextView.class);
        // The view is fetched untyped first and cast separately below, because the same instance
        // is also stored for listener removal and given a click listener.
        view = Utils.findRequiredView(source, R.id.textViewInfo, "field 'infoTextView' and method 'onInfoClick'");
        target.infoTextView = Utils.castView(view, R.id.textViewInfo, "field 'infoTextView'", TextView.class);
        infoClickView = view;
        // A debouncing listener drops rapid repeat taps, so a quick double tap does not run
        // onInfoClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonPayment, "field 'submitButton' and method 'onSubmitClick'");
        target.submitButton = Utils.castView(view, R.id.buttonPayment, "field 'submitButton'", Button.class);
        submitClickView = view;
        // Payment taps go to onSubmitClick with the same debouncing as the info view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageViewIncreaseQty, "field 'increaseQtyImageView' and method 'onIncreaseQtyClick'");
        target.increaseQtyImageView = Utils.castView(view, R.id.imageViewIncreaseQty, "field 'increaseQtyImageView'", ImageView.class);
        increaseQtyClickView = view;
        // Increase and decrease taps are wired separately, each to its own handler on the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIncreaseQtyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewDecreaseQty, "field 'decreaseQtyImageView' and method 'onDecreaseQtyClick'");
        target.decreaseQtyImageView = Utils.castView(view, R.id.imageViewDecreaseQty, "field 'decreaseQtyImageView'", ImageView.class);
        decreaseQtyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDecreaseQtyClick();
            }
        });
        target.timePeriodLabel = Utils.findRequiredViewAsType(source, R.id.labelTimePeriod, "field 'timePeriodLabel'", TextView.class);
        target.timePeriodTextView = Utils.findRequiredViewAsType(source, R.id.textViewTimePeriod, "field 'timePeriodTextView'", TextView.class);
        target.textViewResidualAmountValue = Utils.findRequiredViewAsType(source, R.id.textViewResidualAmountValue, "field 'textViewResidualAmountValue'", TextView.class);
        target.textViewIRR = Utils.findRequiredViewAsType(source, R.id.textViewIRR, "field 'textViewIRR'", TextView.class);
        target.textViewIRRValue = Utils.findRequiredViewAsType(source, R.id.textViewIRRValue, "field 'textViewIRRValue'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'titleTextView'", TextView.class);
    }
  
    @Override
    public void unbind() {
        InvestEarnActivity target = this.target;
        // A second unbind(), or one after the target was released, fails here rather than touching
        // null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before clearing fields, so even if clearing fails part
        // way the instance counts as unbound.
        this.target = null;
  
        target.bottom_navigation = null;
        target.textViewQuantity = null;
        target.seekBar = null;
        target.moneyInvestedTextView = null;
        target.returnTextView = null;
        target.totalReturnTextView = null;
        target.infoTextView = null;
        target.submitButton = null;
        target.recyclerView = null;
        target.increaseQtyImageView = null;
        target.decreaseQtyImageView = null;
        target.timePeriodLabel = null;
        target.timePeriodTextView = null;
        target.textViewResidualAmountValue = null;
        target.textViewIRR = null;
        target.textViewIRRValue = null;
        target.viewPager = null;
        target.titleTextView = null;
  
        // Listeners are removed from the stored views, not from the target fields, which were
        // nulled just above.
        infoClickView.setOnClickListener(null);
        infoClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        increaseQtyClickView.setOnClickListener(null);
        increaseQtyClickView = null;
        decreaseQtyClickView.setOnClickListener(null);
        decreaseQtyClickView = null;
    }
}
