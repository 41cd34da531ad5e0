/*
 * Watches pre-draw passes until the view reports a size, then unregisters itself and resumes the
 * continuation with that size once; the resumed flag stops a second resume.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PreDrawListener(
    private val viewHolder: ViewSizeProvider<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<ViewSize>
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = viewHolder.getSize()
        if (size != null) {
            viewHolder.removeListener(observer, this)

            if (!resumed) {
                resumed = true

                continuation.resume(size)
            }
        }

        // Returning true lets every draw pass go ahead.
        return true
    }
}
