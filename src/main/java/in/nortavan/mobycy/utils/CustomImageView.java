/*
 * An AppCompatImageView subclass that adds no behaviour. Its three constructors only pass their
 * arguments on, so it can be built in code or inflated with or without attributes and a default
 * style.
 */
package in.nortavan.mobycy.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view RideSummary shows its insured stamp in. */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
