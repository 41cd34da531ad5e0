/*
 * Cancels a job when the watched view detaches from its window, removing itself first so it runs
 * only once.
 */
package unnamed

import android.view.View

class ViewDetachListener constructor(
    val view: View,
    val job: DetachableJob
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Do nothing
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        job.cancel()
    }
}
