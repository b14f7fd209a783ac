package co.quarofen.livenesscheck.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import co.quarofen.livenesscheck.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects, update the objects, and remove
 * them, triggering the appropriate drawing and invalidation within the view.
 */
public final class GraphicOverlay extends View {
    /**
     * Guards the graphics list; every method that adds, removes or draws graphics takes this lock,
     * since callers may run on a thread other than the one drawing.
     */
    private final Object lock = new Object();

    //-----  Preview Size
    private int previewWidth;
    private int previewHeight;


    private final List<Graphic> graphics = new ArrayList<>();


    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the {@link Graphic#draw(Canvas)} method to define the
     * graphics element. Add instances to the overlay using {@link GraphicOverlay#addGraphic(Graphic)}.
     */
    public abstract static class Graphic {

        protected final Context context;


        /**
         * The context is taken from the overlay once, at construction.
         */
        protected Graphic(GraphicOverlay overlay) {
            this.context = overlay.getContext();
        }

        /** Draws the graphic on the supplied canvas. */
        protected abstract void draw(Canvas canvas);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Removes the face circle graphics from the overlay.
     */
    public void removeFaceCircle() {
        synchronized (lock) {
            // Removing through the iterator avoids a ConcurrentModificationException. Every
            // FaceCircleGraphic is removed, not just the first.
            for (Iterator<Graphic> iterator = graphics.iterator(); iterator.hasNext(); ) {
                if (iterator.next() instanceof FaceCircleGraphic)
                    iterator.remove();
            }
            // Redraws even when nothing was removed.
            invalidate();
        }
    }


    /**
     * Adds a graphic to the overlay.
     */
    public void addGraphic(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);

            invalidate();
        }
    }

    /**
     * Sets the text of every TextGraphic, but returns without invalidating as soon as one already
     * shows the requested text. A null text throws at the equals call below.
     */
    public void setFaceText(String text) {
        synchronized (lock) {
            for (Graphic graphic :
                    graphics) {
                if (graphic instanceof TextGraphic) {
                    if (text.equals(getContext().getString(R.string.invoid_align_face_in_circle))) {
                        if (((TextGraphic) graphic).getText().equals(getContext().getString(R.string.invoid_align_face_in_circle)))
                            return;


                    }

                    if (((TextGraphic) graphic).getText().equals(text))
                        return;
                    ((TextGraphic) graphic).setText(text);
                }
            }
        }
        // Runs outside the lock and also when no TextGraphic exists.
        invalidate();

    }


    public boolean hasFaceCircle() {
        synchronized (lock) {
            for (Graphic graphic :
                    graphics) {
                if (graphic instanceof FaceCircleGraphic)
                    return true;
            }
            return false;
        }
    }

    /**
     * Returns the first text graphic instance, or null if there are no text graphics on the overlay.
     * This should only be used in cases where there is no more than one text graphic to be shown in
     * the overlay. You probably don't want to be using this if your use case expects the existence of
     * multiple text graphics.
     */

    public TextGraphic getFaceTextGraphic() {
        synchronized (lock) {
            // Returns the first match in insertion order.
            for (Graphic graphic : graphics) {
                if (graphic instanceof TextGraphic) {
                    return (TextGraphic) graphic;
                }
            }
            return null;
        }
    }

    public SelfieGraphic getSelfieGraphic() {
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                if (graphic instanceof SelfieGraphic) {
                    return (SelfieGraphic) graphic;
                }
            }
            return null;
        }

    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (previewWidth > 0 && previewHeight > 0) {
            getWidth();
            getHeight();
        }

        synchronized (lock) {
            // Graphics draw in insertion order, so later ones paint over earlier ones.
            for (Graphic graphic : graphics) {

                graphic.draw(canvas);

            }
        }
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }
}
