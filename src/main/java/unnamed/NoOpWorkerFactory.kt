/*
 * WorkManager factory that returns null for every worker, so WorkManager falls back to its default
 * reflective creation.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

object NoOpWorkerFactory : WorkerFactory() {
    override fun createWorker(context: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        return null
    }
}
