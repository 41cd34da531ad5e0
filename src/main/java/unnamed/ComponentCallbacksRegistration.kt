/*
 * Wraps component callbacks as a DisposableHandle whose dispose unregisters them through the
 * application context, not through the passed context itself.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import kotlinx.coroutines.DisposableHandle

class ComponentCallbacksRegistration(
    val context: Context,
    val callbacks: ComponentCallbacks
) : DisposableHandle {

    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
