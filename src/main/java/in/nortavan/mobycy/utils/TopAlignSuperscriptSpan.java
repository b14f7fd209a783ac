package in.nortavan.mobycy.utils;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class TopAlignSuperscriptSpan extends SuperscriptSpan {
    /* Top-align the text.
     */
    protected float fontScale = 1.8f; // make SPAN font smaller
    protected float shiftPercentage = 0.0f; // Top-adjust smaller-font string by relative amount to height of mother line

    /**
     * Package-private, so code outside this package must pass a shift.
     */
    TopAlignSuperscriptSpan() {
    }

    public TopAlignSuperscriptSpan(float relativeShiftPercentage) {
        // Values outside the open range (0, 1) are ignored, leaving the shift at 0.
        if ( 0.0 < relativeShiftPercentage && relativeShiftPercentage < 1.0 ) {
            shiftPercentage = relativeShiftPercentage;
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // This ascent is read before shrinking the size, so it belongs to the parent line.
        float cMotherLineTopFromBaseline = tp.ascent();

        tp.setTextSize(tp.getTextSize() / fontScale); // make span font smaller
        Paint.FontMetrics fm = tp.getFontMetrics();

        float lMotherLineTopFromBaseline = fm.ascent; // NB. ascent is <0 (above bLine)
        float lNewBaselineFrommBaseline = lMotherLineTopFromBaseline - shiftPercentage * lMotherLineTopFromBaseline;
        float lOwnLineTopFromBaseline = cMotherLineTopFromBaseline - cMotherLineTopFromBaseline * shiftPercentage - lNewBaselineFrommBaseline;

        // With shift 0, a parent ascent of -36 and a small ascent of -20 give -16, which raises
        // the small text until its top meets the parent's top.
        tp.baselineShift += lOwnLineTopFromBaseline;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring uses the same reduced size and shift, so layout matches what is drawn.
        updateDrawState(paint);
    }
}
