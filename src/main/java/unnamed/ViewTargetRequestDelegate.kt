/*
 * Ties an image request to a view target and a lifecycle. `start` registers this delegate, then
 * the target, as lifecycle observers and makes this the view's current request after disposing the
 * previous one. `onDestroy` cancels the job, removes both observers and schedules clearing of the
 * view's current request on the main thread. `onRestart` does nothing while the view is attached;
 * otherwise it takes over the view and cancels itself with an exception.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ViewTargetRequestDelegate(
    val scope: ImageLoader,
    val job: ImageRequest,
    val target: ViewProvider<*>,
    val lifecycle: Lifecycle,
    val requestJob: Job,
) : RequestDelegate {

    override fun onRestart() {
        if (target.view.isAttachedToWindow) {
            return
        }
        // Make this the view's current request, disposing the previous one, then fail the request.
        val holder = getRequestManager(target.view)
        val previous = holder.currentRequest
        if (previous != null) {
            // Disposing the previous request means cancelling its job and removing its target and
            // itself from its own lifecycle, so it no longer reacts to lifecycle events.
            previous.requestJob.cancel()
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) {
                previous.lifecycle.removeObserver(previousTarget)
            }
            previous.lifecycle.removeObserver(previous)
        }
        holder.currentRequest = this
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancel first so the request stops before its observers are removed.
        requestJob.cancel()
        if (target is LifecycleObserver) {
            lifecycle.removeObserver(target)
        }
        lifecycle.removeObserver(this)
        val holder = getRequestManager(target.view)
        // The holder is locked so that replacing `clearJob` and resetting the disposable do not
        // interleave with another destroy on the same view.
        synchronized(holder) {
            holder.clearJob?.cancel()
            // Any earlier pending clear is cancelled, so only the latest one runs;
            // `Main.immediate` runs it at once when already on the main thread.
            holder.clearJob = GlobalScope.launch(Dispatchers.Main.immediate) {
                holder.currentRequest = null
            }
            holder.currentDisposable = null
        }
    }

    override fun start() {
        lifecycle.addObserver(this)
        if (target is LifecycleObserver) {
            // Re-add the target so it is registered after this delegate.
            lifecycle.removeObserver(target)
            lifecycle.addObserver(target)
        }

        // Make this the view's current request, disposing the previous one.
        val holder = getRequestManager(target.view)
        // Same disposal as in `onRestart`: the view keeps only one active request.
        val previous = holder.currentRequest
        if (previous != null) {
            previous.requestJob.cancel()
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) {
                previous.lifecycle.removeObserver(previousTarget)
            }
            previous.lifecycle.removeObserver(previous)
        }
        holder.currentRequest = this
    }
}
