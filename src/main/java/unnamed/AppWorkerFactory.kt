package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Builds the workers whose constructors take more than WorkManager can pass, keyed by the worker's
 * class name. For any other class it returns null, so WorkManager falls back to its default
 * factory.
 */
class AppWorkerFactory(
    private val workerFactories: Map<String, (Context, WorkerParameters) -> ListenableWorker>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = workerFactories[workerClassName]?.invoke(appContext, workerParameters)
}
