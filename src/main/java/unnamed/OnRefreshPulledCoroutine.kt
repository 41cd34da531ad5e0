package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
     * Pull-to-refresh: raises [BusinessState.isLoading], runs the four refresh calls in parallel
     * and lowers the flag again once all of them have finished.
     */
    internal class OnRefreshPulledCoroutine(private val viewModel: BusinessViewModel) {
        suspend operator fun invoke() {
            viewModel.state.update { it.copy(isLoading = true) }
            // coroutineScope returns only after all four launches finish, so the flag is lowered
            // once. If one throws, the others are cancelled and the exception propagates before
            // that.
            coroutineScope {
                launch { viewModel.businessRepository.execute(Unit) }
                launch { viewModel.transactionRepository.execute(Unit) }
                launch { viewModel.countRepository.execute(Unit) }
                launch { viewModel.settingsRepository.execute(Unit) }
            }
            viewModel.state.update { it.copy(isLoading = false) }
        }
    }
