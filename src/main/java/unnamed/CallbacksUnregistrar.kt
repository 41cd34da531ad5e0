/*
 * Unregisters the held component callbacks from the application context when a() is called.
 */
package unnamed

import android.content.Context

class CallbacksUnregistrar(
    private val context: Context,
    private val callbacks: RegisteredCallbacks,
) : js0 {
    override fun a() = context.applicationContext.unregisterComponentCallbacks(callbacks)
}
