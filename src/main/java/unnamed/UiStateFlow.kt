package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

/**
 * Read-only [StateFlow] view of [delegate] that also holds a reference to [job].
 */
class UiStateFlow<T>(
    private val delegate: StateFlow<T>,
    private val job: Job
) : StateFlow<T> by delegate, FusibleFlow<T> {
    /**
     * Returns this flow unchanged for capacity 0, 1 or BUFFERED with DROP_OLDEST. Any other
     * buffering goes through fuseSharedFlow so the requested settings take effect.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // A conflated state flow already behaves like these buffer settings
        return if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            this
        } else {
            fuseSharedFlow(context, capacity, onBufferOverflow)
        }
    }
}
