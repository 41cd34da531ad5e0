/*
 * Wraps a Unit supplier in an OnBackInvokedCallback, and registers or unregisters such callbacks
 * with a view's OnBackInvokedDispatcher.
 */
package unnamed

import android.view.View
import android.window.OnBackInvokedCallback

object OnBackCallbacks {

    @JvmStatic
    fun createOnBackCallback(n: ResultSupplier<Unit>): OnBackInvokedCallback {
        return Pj(n)
    }

    @JvmStatic
    fun registerOnBackCallback(view: View, callback: Any?) {
        // Any value that is not an OnBackInvokedCallback is ignored.
        if (callback is OnBackInvokedCallback) {
            val dispatcher = view.findOnBackInvokedDispatcher()
            // When findOnBackInvokedDispatcher returns null, nothing is registered. The priority
            // 1000000 is passed as given.
            dispatcher?.registerOnBackInvokedCallback(1000000, callback)
        }
    }

    @JvmStatic
    fun unregisterOnBackCallback(view: View, callback: Any?) {
        if (callback is OnBackInvokedCallback) {
            val dispatcher = view.findOnBackInvokedDispatcher()
            dispatcher?.unregisterOnBackInvokedCallback(callback)
        }
    }
}
