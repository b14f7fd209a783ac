// Stand-in for the ScratchCard library's ScratchCard (in.myinnos.androidscratchcard): a grey cover whose touched
// cells (a 20x20 grid, a brush of 1/10 of the width) are cleared; each touch reports the cleared share (0..1).
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clears each grid cell whose centre lies within the brush of a touch point and counts each cell
 * once, so the reported share only grows; a zero-size view consumes touches without reporting.
 */
public class ScratchCard extends View {
    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private static final int GRID = 20;
    private final boolean[][] cleared = new boolean[GRID][GRID];
    private final Paint paint = new Paint();
    private int clearedCount;
    private OnScratchListener listener;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
    }

    public void setOnScratchListener(OnScratchListener listener) { this.listener = listener; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) return true;
        float brush = getWidth() / 10f;
        for (int r = 0; r < GRID; r++) {
            for (int c = 0; c < GRID; c++) {
                float cx = (c + 0.5f) * getWidth() / GRID, cy = (r + 0.5f) * getHeight() / GRID;
                if (!cleared[r][c] && Math.hypot(cx - event.getX(), cy - event.getY()) <= brush) {
                    cleared[r][c] = true;
                    clearedCount++;
                }
            }
        }
        invalidate();
        if (listener != null) listener.onScratch(this, clearedCount / (float) (GRID * GRID));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) GRID, h = getHeight() / (float) GRID;
        for (int r = 0; r < GRID; r++) {
            for (int c = 0; c < GRID; c++) {
                if (!cleared[r][c]) canvas.drawRect(c * w, r * h, (c + 1) * w, (r + 1) * h, paint);
            }
        }
    }
}
