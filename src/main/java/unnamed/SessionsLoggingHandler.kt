/*
 * A one-argument function whose kind picks the work. Kind 0 logs a DataStore CorruptionException
 * with the current process name and returns XD1(1, true). Any other kind passes the argument to
 * Xs2.i with U62.d and returns Unit. The companion holds one instance of each kind.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SessionsLoggingHandler(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val ex = p as CorruptionException
            val sdk = Build.VERSION.SDK_INT
            // For example, SDK 34 uses myProcessName, SDK 30 tries getProcessName and then
            // x62.a(), and SDK 26 goes straight to x62.a().
            val processName: String = if (sdk > 33) {
                Process.myProcessName()
            } else {
                // Fall back when the platform call is unavailable or returns nothing.
                (if (sdk >= 28) Application.getProcessName() else null) ?: x62.a() ?: ""
            }
            Log.w("FirebaseSessions", "CorruptionException in sessions DataStore in $processName.", ex)
            XD1(1, true)
        }
        else -> {
            Xs2.i(p as at2, U62.d)
            Unit
        }
    }

    companion object {
        val corruptionHandler = SessionsLoggingHandler(1, 0)
        val defaultHandler = SessionsLoggingHandler(1, 1)
    }
}
