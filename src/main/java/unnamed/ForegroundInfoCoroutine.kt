package unnamed

import androidx.work.CoroutineWorker

/**
 * Suspend block that asks [worker] for its foreground info; it always fails.
 */
internal fun foregroundInfoBlock(worker: CoroutineWorker): suspend (Any?) -> Unit = {
    throw IllegalStateException("Not implemented")
}
