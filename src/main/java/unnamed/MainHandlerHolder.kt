/*
 * Lazily created Handler on the main looper, initialized without thread synchronization.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
