package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] for each value read through [inputs]. A new value cancels the running [block]
 * and waits for it before starting again; a [block] that completes cancels the whole scope.
 */
internal suspend fun <P> restartable(
    inputs: () -> P,
    block: suspend (P) -> Unit,
) = coroutineScope {
    var currentJob: Job? = null

    snapshotFlow(inputs).collect {
        currentJob?.let { job ->
            job.cancel(StacklessCancellationException())
            // Waits for the cancelled block to finish, so two blocks never run at once.
            job.join()
        }
        // UNDISPATCHED starts the block at once in the collector's frame, before the next value is
        // taken.
        currentJob = launch(start = CoroutineStart.UNDISPATCHED) {
            block(it)
            this@coroutineScope.cancel(StacklessCancellationException())
        }
    }
}
