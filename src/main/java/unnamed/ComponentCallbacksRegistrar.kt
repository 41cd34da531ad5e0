/*
 * Callable that, when invoked, registers callbacks on the application context and returns a
 * CallbacksUnregistrar built from the given context and the same callbacks. The scope argument is
 * ignored.
 */
package unnamed

import android.content.Context

class ComponentCallbacksRegistrar(
    val context: Context,
    val callbacks: ConfigChangeListener,
) : (ActionBase) -> CallbacksUnregistrar {
    override fun invoke(scope: ActionBase): CallbacksUnregistrar {
        val applicationContext = context.applicationContext
        applicationContext.registerComponentCallbacks(callbacks)
        return CallbacksUnregistrar(context, callbacks)
    }
}
