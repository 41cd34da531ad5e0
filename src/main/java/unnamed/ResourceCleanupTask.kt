/*
 * Runnable that does one of two guarded jobs, chosen by kind. A kind of 0 passes the system
 * activity manager to ActivityManagerHelper; any other value clears TimerHelper's pending task and
 * may flush. Each branch skips its work when its helper class is already in
 * NativeGuard.crashingObjects, and reports failures to NativeGuard.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

// Runs one of two guarded background tasks, selected by kind
class ResourceCleanupTask(
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Hands the system ActivityManager to ActivityManagerHelper
            0 -> {
                if (!NativeGuard.crashingObjects.contains(ActivityManagerHelper::class.java)) {
                    // Ordinary exceptions are swallowed here, so only throwables that are not
                    // Exceptions, such as errors, reach NativeGuard.
                    try {
                        val activityManager = ContextProvider.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        ActivityManagerHelper.checkActivityManager(activityManager)
                    } catch (e: Exception) {
                        // Ignore non-fatal exceptions
                    } catch (e: Throwable) {
                        NativeGuard.handleThrowable(ActivityManagerHelper::class.java, e)
                    }
                }
            }
            // Timer-triggered flush
            else -> {
                if (!NativeGuard.crashingObjects.contains(TimerHelper::class.java)) {
                    try {
                        // Cleared before the flush-behavior check, so the pending task is dropped
                        // even when flushing is explicit-only.
                        TimerHelper.pendingTask = null
                        // Only flush on timer unless flushing is explicit-only
                        if (EventsLoggerConfig.shared.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY) {
                            TimerHelper.flush(FlushReason.TIMER)
                        }
                    } catch (e: Throwable) {
                        NativeGuard.handleThrowable(TimerHelper::class.java, e)
                    }
                }
            }
        }
    }
}
