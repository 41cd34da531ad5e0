/*
 * A suspend lambda that ignores its collector and switches showProgress on in the view model's UI
 * state through an atomic update.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PasswordConfirmContinuation(
    private val viewModel: CodeConfirmViewModel
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel.uiState.update {
            it.copy(showProgress = true)
        }
    }
}
