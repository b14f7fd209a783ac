/*
 * Records finger strokes as Paths and redraws every one of them on each draw. On a touch down,
 * onTouchEvent starts a Path and adds it to arl at once. Move and up events extend the current
 * Path and then trigger a redraw, which runs onDraw. onDraw strokes every Path in arl with the one
 * shared paint.
 */
package in.nortavan.mobycy.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A signature pad: each touch stroke is drawn as a black line and kept in arl, so an empty arl
 * means nothing was signed.
 */
public class PaintView extends View {

    public final ArrayList<Path> arl = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path currentPath;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 6 dp converted to pixels, so at density 2 it is 12 px wide.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : arl) canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // a tap alone leaves a dot
                currentPath.lineTo(x + 0.1f, y);
                arl.add(currentPath);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or up with no stroke started by a down is refused, so the event is not
                // consumed.
                if (currentPath == null) return false;
                // Points batched since the last event are added in order, so a fast stroke bends
                // through them instead of cutting a straight chord.
                for (int i = 0; i < event.getHistorySize(); i++)
                    currentPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                currentPath.lineTo(x, y);
                if (event.getAction() == MotionEvent.ACTION_UP) currentPath = null;
                break;
            default:
                // Other actions, such as cancel, return false and cause no redraw.
                return false;
        }
        invalidate();
        // Returning true on the down is what keeps the following move and up events coming to this
        // view.
        return true;
    }
}
