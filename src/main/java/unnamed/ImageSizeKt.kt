package unnamed

import android.widget.ImageView

val defaultSizeResolver = SizeResolver(0)

/** Returns 'true' if the precision of [request] allows it to be served at an inexact size. */
internal fun isSizeValid(request: ImageRequest): Boolean {
    val sizeHandler = request.sizeHandler
    return when (request.precision) {
        Precision.AUTOMATIC -> when {
            // No explicitly defined resolver plus a display-size fallback allows inexact sizing.
            request.defined.sizeResolver == null && sizeHandler is DisplaySizeResolver -> true
            else -> {
                val target = request.target
                // Otherwise only an ImageView target measured by that same view qualifies.
                target is ViewProvider && sizeHandler is ViewSizeResolver &&
                    target.view is ImageView && target.view === sizeHandler.view
            }
        }
        Precision.EXACT -> false
        Precision.INEXACT -> true
    }
}
