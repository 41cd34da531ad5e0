/*
 * Handles a service's reply message. It passes the reply's data bundle to the connection callback,
 * or null when the bundle has an error-type string, and then unbinds the connection. Messages with
 * another what code are ignored. Any throwable goes to CrashGuard.
 */
package unnamed

import android.os.Handler
import android.os.Message

class PlatformResultHandler(
    private val callback: PlatformServiceConnection,
) : Handler() {
    override fun handleMessage(message: Message) {
        // Once CrashGuard lists this handler, it drops every later message.
        if (CrashGuard.crashingObjects.contains(this)) return
        try {
            if (message.what == callback.replyMessage) {
                val innerResult = message.data
                val errorType = innerResult.getString("com.facebook.platform.status.ERROR_TYPE")
                if (errorType != null) {
                    callback.deliverResult(null)
                } else {
                    callback.deliverResult(innerResult)
                }
                // Unbinding happens after the result is delivered.
                try {
                    callback.context.unbindService(callback)
                } catch (e: IllegalArgumentException) {
                    // The service is no longer bound.
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }
}
