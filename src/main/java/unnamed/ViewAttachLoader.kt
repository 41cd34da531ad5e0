/*
 * Ties a bound load request to a view's window attachment. Attaching sets attached, starts the
 * load asynchronously and passes it to the target view's request manager. Detaching cancels the
 * request job and removes lifecycle listeners, and both do nothing while binding is null.
 */
package unnamed

import android.os.Looper
import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class ViewAttachLoader : View.OnAttachStateChangeListener {
    var result: RequestHandle? = null
    var job: Job? = null
    var attached: Boolean = false
    var binding: ff3? = null

    @Synchronized
    fun resetResult(channel: TypedChannelBase): RequestHandle {
        result?.let {
            // On the main thread right after an attach, the existing handle is reused once.
            // Clearing the flag makes the next call create a new one.
            if (Looper.myLooper() == Looper.getMainLooper() && attached) {
                attached = false
                return it
            }
        }

        job?.cancel()
        job = null

        return RequestHandle(9).also {
            result = it
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        val binding = this.binding ?: return
        attached = true
        val loader = binding.loader
        val request = binding.request
        val loadJob = loader.scope.async { loader.execute(request) }
        val target = request.target
        if (target is ViewProvider) {
            getRequestManager(target.view).resetResult(loadJob)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        val binding = this.binding ?: return
        binding.requestJob.cancel()
        val target = binding.target
        val lifecycle = binding.lifecycle
        if (target is LifecycleListener) lifecycle.removeListener(target)
        lifecycle.removeListener(binding)
    }
}
