/*
 * Measures the single-line width of a text for a given paint and direction, and caches it.
 * computeMetrics gets boring-layout metrics once, using the API 33 path or the older one, and
 * keeps the result even when it is null. getIntrinsicWidth takes the width from those metrics.
 * When there are none, it falls back to the desired width of the whole text, rounded up. It caches
 * the final value so later calls skip all measuring.
 */
package unnamed

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextPaint

class TextWidthCache(val text: CharSequence, val paint: TextPaint, val textDirection: Int) {
    var metrics: BoringLayout.Metrics? = null
    /**
     * A separate flag is needed because null metrics are a valid cached result and must not
     * trigger a new measurement.
     */
    var metricsComputed: Boolean = false
    var cachedWidth = Float.NaN
    var cachedIntrinsicWidth: Float = Float.NaN

    fun computeMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            val heuristic: TextDirectionHeuristic = TextDirectionResolver.resolve(textDirection)
            val sdkInt = Build.VERSION.SDK_INT
            val content = text
            val textPaint = paint
            metrics = if (sdkInt >= 33) BoringMetricsApi33.measure(content, textPaint, heuristic)
            else BoringMetricsLegacy.measure(content, textPaint, heuristic)
            metricsComputed = true
        }
        return metrics
    }

    fun getIntrinsicWidth(): Float {
        var width: Float
        if (!cachedWidth.isNaN()) {
            width = cachedWidth
        } else {
            // Null metrics map to -1 so that the fallback below runs.
            width = computeMetrics()?.width?.toFloat() ?: -1f
            val textPaint = paint
            val content = text
            if (width < 0.0f) {
                width = Math.ceil(Layout.getDesiredWidth(content, 0, content.length, textPaint).toDouble()).toFloat()
            }
            // Letter spacing can make the measured width fall short, so add half a pixel of slack
            if (width != 0.0f) {
                width = if ((content is Spanned && (SpanUtils.hasSpan(
                        content,
                        LetterSpacingSpan::class.java
                    ) || SpanUtils.hasSpan(content, LetterSpacingEmSpan::class.java))).not()
                ) {
                    if (textPaint.letterSpacing != 0.0f) width + 0.5f else width
                } else {
                    // Spanned text carrying either letter-spacing span always gets the slack. For
                    // example, a width of 100 becomes 100.5. A zero width is never adjusted.
                    width + 0.5f
                }
            }
            cachedWidth = width
        }
        return width
    }
}
