/*
 * Draws the cart-count badge for the options menu icon; setCount takes the count as a string and
 * triggers a redraw.
 */
package in.nortavan.ecom.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The cart icon's badge: a red circle with the item count, drawn at the icon's top right; nothing
 * for a count of 0.
 */
public class CountDrawable extends Drawable {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String count = "";

    public CountDrawable(Context context) {
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Sized at 10 scaled pixels, so the text follows the user's font size setting.
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCount(String count) {
        // "0" becomes an empty string, which draw treats as nothing to show.
        this.count = "0".equals(count) ? "" : count;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (count.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a quarter of the smaller side: bounds of 48 by 48 give a radius of 12,
        // with the centre 12 in from the top and right edges.
        float radius = Math.min(bounds.width(), bounds.height()) / 4f;
        float x = bounds.right - radius, y = bounds.top + radius;
        canvas.drawCircle(x, y, radius, badgePaint);
        Rect text = new Rect();
        textPaint.getTextBounds(count, 0, count.length(), text);
        // The paint's alignment centres the text horizontally, and shifting it down by half its
        // height places it roughly in the middle of the circle.
        canvas.drawText(count, x, y + text.height() / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
