package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OverviewRefreshCoroutine(
    private val viewModel: OverviewViewModel
) {

    suspend fun refresh() {
        viewModel.initialState.update {
            it.copy(
                isRefreshing = true,
            )
        }

        // Waits for all four loads before clearing isRefreshing. If one throws, the others are
        // cancelled and isRefreshing is still cleared below.
        try {
            coroutineScope {
                launch { viewModel.settingsRepository.execute(Unit) }
                launch { viewModel.twoFaRepository.execute(Unit) }
                launch { viewModel.walletRepository.execute(Unit) }
                launch { viewModel.kycRepository.execute(Unit) }
            }
        } finally {
            viewModel.initialState.update {
                it.copy(
                    isRefreshing = false
                )
            }
        }
    }

}
