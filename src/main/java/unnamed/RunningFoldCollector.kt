/*
 * Folds each incoming value into a Compose state using operation, then emits the updated value
 * downstream.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class RunningFoldCollector<T>(
    private val accumulator: MutableState<T>,
    private val operation: suspend (T, T) -> T,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // With addition and a state of 3, emitting 4 stores 7 and sends 7 downstream.
        accumulator.value = operation(accumulator.value, value)
        downstream.emit(accumulator.value)
    }
}
