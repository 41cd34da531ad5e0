/*
 * Shifts the baseline by ceil(ascent × scale). Ascent is negative, so -21 at scale 0.5 gives -10,
 * raising the text when it is both measured and drawn.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

internal class ScaledBaselineSpan(private val scale: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.baselineShift += (ceil(tp.ascent() * scale)).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.baselineShift += (ceil(tp.ascent() * scale)).toInt()
    }
}
