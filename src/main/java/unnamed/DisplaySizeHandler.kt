/*
 * Answers every size request with a square whose side is the larger display dimension in pixels,
 * and ignores the request itself.
 */
package unnamed

import android.content.Context
import kotlin.math.max

class DisplaySizeHandler(val context: Context) : Handler2 {
    override fun handle(request: SizeRequest): SizeResult {
        val metrics = context.resources.displayMetrics
        // For example, a 1080 by 2400 display gives 2400 by 2400.
        val size = Dimension.Pixels(max(metrics.widthPixels, metrics.heightPixels))
        return SizeResult(width = size, height = size)
    }

    override fun equals(other: Any?) = this === other || other is DisplaySizeHandler && context == other.context

    override fun hashCode() = context.hashCode()
}
