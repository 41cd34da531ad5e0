package unnamed

import android.content.Context
import androidx.work.WorkerParameters

object NoOpWorkerFactory : WorkerCreator() {
    override fun createWorker(context: Context, workerParameters: WorkerParameters): androidx.work.d? {
        // Always returns null, so this factory never builds a worker itself.
        return null
    }
}
