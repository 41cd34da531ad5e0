/*
 * Reports the running processes that belong to the current app. It reads the app's uid and default
 * process name, asks ActivityManager for running processes, keeps those with the same uid, and
 * wraps each one with its pid, importance, name, and whether it is the default process.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object ProcessInfoCollector {

    // Lists the running processes that share this app's uid.
    fun getProcessesForThisApp(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list both produce an empty result instead of
        // an exception.
        val processes = (activityManager?.runningAppProcesses ?: emptyList())
            .copyOf()
            .filter { it.uid == uid }
        return processes.mapTo(ArrayList(processes.size)) {
            // The last flag is true only for the process whose name equals the application's
            // default process name; separate ":" processes get false.
            ProcessDetails(it.pid, it.importance, it.processName, it.processName == processName)
        }
    }
}
