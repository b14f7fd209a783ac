/*
 * Each of the three constructors first lets AppCompatButton set itself up from the given
 * attributes and style, then replaces the typeface with the bold font loaded from the app's
 * assets.
 */
package in.nortavan.mobycy.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** Button with the app's font (Constants.DEFAULT_BOLD_FONT, from assets). */
public class MyButton extends AppCompatButton {

    public MyButton(Context context) {
        super(context);
        // The font is set after super(), so it overrides any font given in XML; the asset is
        // loaded again for every button created.
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_BOLD_FONT));
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_BOLD_FONT));
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.DEFAULT_BOLD_FONT));
    }
}
