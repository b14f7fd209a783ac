/*
 * Draws one line of white, antialiased 12sp text on the overlay canvas, centered horizontally, at
 * a height derived from the canvas size and the isCentered flag.
 */
package co.quarofen.livenesscheck.camera

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

class TextGraphic(overlay: GraphicOverlay?, private val isCentered: Boolean, var text: String) : GraphicOverlay.Graphic(overlay) {
    private val textPaint = Paint()

    /**
     * Converts sp to pixels with the display's scaledDensity, using the context inherited from
     * GraphicOverlay.Graphic.
     */
    private fun toScaledPixels(unit: Int): Float = unit * context.resources.displayMetrics.scaledDensity

    init {
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textSize = toScaledPixels(12)
    }

    private fun drawCenteredText(canvas: Canvas, rect: RectF, paint: Paint, text: String) {
        val textBounds = Rect()
        val screenWidth: Float = canvas.width.toFloat()

        paint.getTextBounds(text, 0, text.length, textBounds)

        // Subtracting textBounds.left offsets the glyphs' side bearing; the rect's left and right
        // edges are ignored in favour of the full canvas width.
        val textHorizontalPlacement: Float = screenWidth / 2f - textBounds.width() / 2f - textBounds.left
        val textVerticalPlacement: Float = (rect.bottom - rect.top) / 2 + rect.top

        canvas.drawText(text, textHorizontalPlacement, textVerticalPlacement, paint)
    }

    override fun draw(canvas: Canvas) {
        val screenWidth: Float = canvas.width.toFloat()
        val screenHeight: Float = canvas.height.toFloat()
        val textVerticalPlacement: Float = if (isCentered) {
            screenHeight / 2
        } else {
            screenHeight / 3f
        }

        // On a 1000 x 2000 canvas with isCentered false, the text level is 666.7 and this gives
        // 266.7, so the rect spans 133.3 to 266.7 and the baseline lands at its midpoint, 200.
        // With isCentered true, the values are 1000 and 600, the rect spans 300 to 600, and the
        // baseline is 450.
        val ovalVerticalPlacement: Float = textVerticalPlacement - screenWidth / 2.5f

        val textRect = RectF(0f, ovalVerticalPlacement / 2, screenWidth, ovalVerticalPlacement)
        drawCenteredText(canvas, textRect, textPaint, text)
    }
}
