/*
 * Suspend callback that ignores the emitted state and sets applyEnabled to true in the view
 * model's state through update's atomic read-modify-write.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SharedFilterDialogStartedCollector(
    val viewModel: SharedFilterViewModel,
) : suspend (SharedFilterState) -> Unit {

    override suspend fun invoke(value: SharedFilterState) {
        viewModel.state.update { state ->
            state.copy(applyEnabled = true)
        }
    }
}
