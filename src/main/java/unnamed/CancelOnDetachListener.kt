/*
 * Cancels the given job once the view detaches, removing itself first so it acts at most once.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job

class CancelOnDetachListener(
    val job: Job
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) { }

    override fun onViewDetachedFromWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        job.cancel(null)
    }
}
