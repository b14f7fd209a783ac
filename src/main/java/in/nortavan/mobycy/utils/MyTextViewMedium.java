/*
 * Each constructor hands its arguments to AppCompatTextView and then sets the medium font loaded
 * from the app's assets, whether the view is inflated or built in code.
 */
package in.nortavan.mobycy.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView with the app's font (Constants.RALE_MEDIUM_FONT, from assets). */
public class MyTextViewMedium extends AppCompatTextView {

    public MyTextViewMedium(Context context) {
        super(context);
        // This comes after super(), so a font named in the layout is overridden; every instance
        // loads the asset file itself.
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.RALE_MEDIUM_FONT));
    }

    public MyTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.RALE_MEDIUM_FONT));
    }

    public MyTextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.RALE_MEDIUM_FONT));
    }
}
