/*
 * Pre-draw listener: while readyCallback is not ready it removes itself and lets the draw proceed,
 * and once ready it returns false, which cancels that frame.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class PreDrawRemover(
    val owner: SplashScreenController,
    val view: View
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        return if (!owner.readyCallback.isReady()) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            true
        } else false
    }
}
