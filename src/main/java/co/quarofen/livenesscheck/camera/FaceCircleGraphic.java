/*
 * Draws a stroked ring on the overlay canvas. Its centre and radius are worked out from the canvas
 * size on every draw call, with the same formulas SelfieGraphic uses for its cleared hole, so a
 * ring and a hole built with the same centered flag line up.
 */
package co.quarofen.livenesscheck.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import co.quarofen.livenesscheck.R;

public class FaceCircleGraphic extends GraphicOverlay.Graphic {


    private int circleColor = Color.parseColor("#008577");
    private boolean centered;


    private final RectF rect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceCircleGraphic(GraphicOverlay overlay, boolean isCentered) {
        super(overlay);
        // getDimension returns the resource value already converted to pixels for the device
        // density.
        paint.setStrokeWidth(overlay.getContext().getResources().getDimension(R.dimen.invoid_face_detected_stroke_width));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        centered = isCentered;
    }


    @Override
    protected void draw(Canvas canvas) {
        // Draw a circle centered in the top third of the screen, or in the middle when centered.


        float cX;
        float cY;



        cX = canvas.getWidth()/2;
        cY = canvas.getHeight() / 3f;


        if (centered)
            cY = canvas.getHeight() / 2;


        // The radius is 40% of the canvas width: a 1080-wide canvas gives 432, so the ring spans x
        // 108 to 972.
        float radius = canvas.getWidth() / 2.5f;
        rect.left = cX - radius;
        rect.top = cY - radius;
        rect.right = cX + radius;
        rect.bottom = cY + radius;

        canvas.drawCircle(cX, cY, radius, paint);
    }
}
