/*
 * Dims the whole overlay with a scrim colour, then clears a transparent circle through it where
 * the face should sit, so the preview shows only inside that circle. Each draw also recomputes
 * five square rectangles that share the circle's centre, and the getters expose them. These
 * rectangles hold zeros until the first draw and are reused rather than replaced, so a caller
 * keeping a reference sees later updates. centered moves the circle from the top third to the
 * middle of the canvas.
 */
package co.quarofen.livenesscheck.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import co.quarofen.livenesscheck.R;

public final class SelfieGraphic extends GraphicOverlay.Graphic {

    private final Paint scrimPaint;
    private final RectF midRect;
    private final RectF innerRect;
    private final RectF innermostRect;
    private final RectF outerRect;
    private final RectF faceRect;

    private boolean centered;

    public RectF getMidRect() {
        return midRect;
    }

    private final Paint clearPaint;
    private final Paint textPaint;

    /**
     * Multiplies by the display's scaledDensity, so 12 becomes an sp-sized text size that follows
     * the user's font scale.
     */
    private float toScaledPixels(int unit) {
        return (unit * context.getResources().getDisplayMetrics().scaledDensity);
    }





    public SelfieGraphic(GraphicOverlay overlay, boolean isCentered) {
        super(overlay);
        centered = isCentered;
        scrimPaint = new Paint();
        scrimPaint.setColor(ContextCompat.getColor(context, R.color.invoid_overlay_scrim_background));

        faceRect = new RectF();
        innerRect = new RectF();
        outerRect = new RectF();
        innermostRect = new RectF();
        midRect = new RectF();

        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        // CLEAR mode writes transparent pixels instead of painting colour, which is what erases
        // the scrim inside the circle.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(toScaledPixels(12));


    }



    @Override
    protected void draw(Canvas canvas) {

        // Draw the scrim as the base background layer
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), scrimPaint);

        float centeredX = canvas.getWidth() / 2f;

        float centeredY = canvas.getHeight() / 3f;


        if (centered)
            centeredY = canvas.getHeight() / 2f;

        float radius = canvas.getWidth() / 2.5f;





        RectF topRect = new RectF(0, (centeredY-radius)/2f, canvas.getWidth(), (centeredY-radius));

        // Each rectangle is the square around the centre at a fraction of the radius. With radius
        // 400 at (540, 600), midRect (0.5) runs from 340,400 to 740,800, and faceRect bounds the
        // full circle.
        faceRect.left = centeredX-radius;
        innerRect.left = centeredX-radius*0.35f;
        outerRect.left = centeredX-radius*0.75f;
        innermostRect.left = centeredX-radius*0.2f;
        midRect.left = centeredX-radius*0.5f;



        faceRect.top = centeredY - radius;
        innerRect.top = centeredY - radius*0.35f;
        outerRect.top = centeredY - radius*0.75f;
        innermostRect.top = centeredY - radius*0.2f;
        midRect.top = centeredY - radius*0.5f;

        faceRect.right = centeredX+radius;
        innerRect.right = centeredX+radius*0.35f;
        outerRect.right = centeredX+radius*0.75f;
        innermostRect.right = centeredX+radius*0.2f;
        midRect.right = centeredX+radius*0.5f;

        faceRect.bottom = centeredY+radius;
        innerRect.bottom = centeredY + radius*0.35f;
        outerRect.bottom = centeredY + radius*0.75f;
        innermostRect.bottom = centeredY + radius*0.2f;
        midRect.bottom = centeredY + radius*0.5f;



        // This must come after the scrim so it clears the pixels just laid down; in the opposite
        // order the scrim would cover the circle again.
        canvas.drawCircle(centeredX, centeredY, radius, clearPaint);
    }

    public RectF getInnermostRect() {
        return innermostRect;
    }

    public RectF getFaceRect() {
        return faceRect;
    }

    public RectF getOuterRect() {
        return outerRect;
    }

    public RectF getInnerRect() {
        return innerRect;
    }

    public boolean isCentered() {
        return centered;
    }
}
