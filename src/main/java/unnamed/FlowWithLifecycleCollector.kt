/*
 * Sends every flow item into the producer while the lifecycle is at least minActiveState,
 * restarting collection on each re-entry, then closes the channel once repeatOnLifecycle returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun <T> ProducerScope<T>.collectWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State
) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        flow.collect { send(it) }
    }
    close()
}
