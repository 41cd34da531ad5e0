package unnamed

import android.content.Context

/**
 * Unregisters from applicationContext, so the callbacks must have been registered there too.
 */
class ComponentCallbacksRegistration(
    val context: Context,
    val callbacks: AppComponentCallbacks
) : DisposeHandle {

    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
