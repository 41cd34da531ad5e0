/*
 * Applies a fixed letterSpacing by converting it to Paint's em-based letter spacing, both when
 * text is drawn and when it is measured.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(
    val letterSpacing: Float
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        val textSize = textPaint.textSize
        val scaledTextSize = textPaint.textScaleX * textSize

        // A zero scaled size would divide by zero, so the paint is left unchanged. For example,
        // spacing 2f at size 20 and scale 1 gives 0.1 em.
        if (scaledTextSize != 0.0f) {
            textPaint.letterSpacing = this.letterSpacing / scaledTextSize
        }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val textSize = textPaint.textSize
        val scaledTextSize = textPaint.textScaleX * textSize

        // Uses the same conversion as drawing, so measured and drawn widths agree.
        if (scaledTextSize != 0.0f) {
            textPaint.letterSpacing = this.letterSpacing / scaledTextSize
        }
    }
}
