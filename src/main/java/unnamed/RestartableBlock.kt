package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.coroutineScope

/**
 * Returns once the block finishes for the latest input. Failures other than the finish signal
 * still propagate.
 */
internal suspend fun restartableBlock(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
    try {
        coroutineScope {
            // Every new input cancels the running block and starts it again
            snapshotFlow(inputs).collect(RestartableCollector(this, block))
        }
    } catch (finished: AnchoredDragFinishedSignal) {
        // The block cancels the scope with this signal once it has completed
    }
}
