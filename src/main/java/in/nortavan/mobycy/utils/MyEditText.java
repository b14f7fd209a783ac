/*
 * All three constructors run the AppCompatEditText setup first and only then apply the regular
 * font from the app's assets, so fields inflated from XML and fields built in code look the same.
 */
package in.nortavan.mobycy.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** EditText with the app's font (Constants.DEFAULT_REGULAR_FONT, from assets). */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
        // Because this follows super(), a fontFamily or typeface set in XML is replaced; each
        // field loads the asset file anew.
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_REGULAR_FONT));
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_REGULAR_FONT));
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_REGULAR_FONT));
    }
}
