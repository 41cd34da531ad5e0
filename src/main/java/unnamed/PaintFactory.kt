package unnamed

import android.graphics.Paint

object PaintFactory {
    /**
     * A new Paint per call, so callers never share one instance.
     */
    @JvmStatic
    fun createPaint(): PaintWrapper {
        // Anti-alias, filter-bitmap and dither flags.
        return PaintWrapper(Paint(7))
    }
}
