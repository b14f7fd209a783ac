/*
 * Each constructor hands its arguments to AppCompatTextView and then sets the light font loaded
 * from the app's assets, whichever way the view is created.
 */
package in.nortavan.mobycy.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView with the app's font (Constants.DEFAULT_LIGHT_FONT, from assets). */
public class MyTextViewLight extends AppCompatTextView {

    public MyTextViewLight(Context context) {
        super(context);
        // This runs after the XML attributes are applied, so it wins over any font they name; the
        // asset is read again for each view.
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_LIGHT_FONT));
    }

    public MyTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_LIGHT_FONT));
    }

    public MyTextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_LIGHT_FONT));
    }
}
