/*
 * Hands work to a TaskExecutor as runnables. schedule posts a WorkRunnable that gets the database,
 * the entry, false and the given code. startWork posts a StartWorkRunnable that gets this
 * instance, the entry, the runtime extras and 1.
 */
package unnamed

import androidx.work.WorkerParameters

class WorkExecutor(
    private val database: WorkDatabase,
    private val executor: TaskExecutor
) : WorkScheduler {

    override fun schedule(entry: CacheEntry2, code: Int) {
        executor.post(
            WorkRunnable(
                database,
                entry,
                false,
                code
            )
        )
    }

    fun startWork(entry: CacheEntry2, runtimeExtras: WorkerParameters.RuntimeExtras) {
        executor.post(
            StartWorkRunnable(
                this,
                entry,
                runtimeExtras,
                1
            )
        )
    }
}
