/*
 * Copies the hints of each successful UserPrefs result into the view model's state, then emits
 * Unit downstream. Each value must be a ResourceSuccess holding UserPrefs data, or the casts
 * throw.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AwardMapCollector(private val downstream: FlowCollector<Unit>, private val viewModel: AwardCenterViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = (value as Resource.ResourceState.ResourceSuccess<*>).data as UserPrefs
        viewModel.stateFlow.update { state ->
            state.copy(
                hints = data.hints
            )
        }
        return downstream.emit(Unit)
    }

}
