/*
 * Decides whether the running process is the application's main process by finding the current
 * process name and comparing it with applicationInfo.processName. Three sources are tried in
 * order, each only while attempted is still false: Kj.a() on SDK 28 and above, then a reflective
 * call to ActivityThread.currentProcessName, and then the ActivityManager entry whose pid matches.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

object y62 {
    @JvmField
    val a = an1.g("ProcessUtils")

    /** Returns whether the current process is the application's main process. */
    @JvmStatic
    fun a(context: Context): Boolean {
        var processName: String? = null
        var attempted = false
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Kj.a()
            // attempted is set whatever Kj.a() returns, so on SDK 28 and above neither later
            // source runs.
            attempted = true
        }
        if (!attempted) {
            try {
                val clazz = Class.forName(
                    "android.app.ActivityThread",
                    /* initialize = */ false,
                    Km3::class.java.classLoader
                )
                val method = clazz.getDeclaredMethod("currentProcessName")
                method.setAccessible(true)
                val result = method.invoke(null)
                // A result that is not a String leaves attempted false, so the ActivityManager
                // lookup runs; a thrown exception is logged and leads to the same.
                if (result is String) {
                    processName = result
                    attempted = true
                }
            } catch (e: Throwable) {
                an1.e().b(a, "Unable to check ActivityThread for processName", e)
            }
        }
        if (!attempted) {
            val myPid = Process.myPid()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val infos = activityManager.runningAppProcesses
            if (infos != null) {
                processName = infos.firstOrNull { it.pid == myPid }?.processName
            }
        }
        // If no name was found, null is compared, which gives false unless the application's
        // process name is also null.
        return processName == context.applicationInfo.processName
    }
}
