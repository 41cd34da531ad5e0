/*
 * Span that applies one font feature settings string both when text is measured and when drawn, so
 * measured widths match rendering.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(val fontFeatureSettings: String) :
    MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.fontFeatureSettings = fontFeatureSettings
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }
}
