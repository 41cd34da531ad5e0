package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the personal wallets in the currency of the staked coin and writes the balance
 * of each wallet into the UI state.
 */
internal class StakedCoinInfoWalletsLoader(
    private val viewModel: StakedCoinInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.walletsRepository
        // Currency is read once, so later state changes do not alter this request.
        val currency = viewModel.uiState.value.currency
        val request = WalletsRequest(WalletType.PERSONAL, WalletsFilter(currency = currency))
        val wallets = repository.getWallets(request)
        // Each wallet overwrites walletBalance, so the last wallet returned wins; with no wallets,
        // nothing is updated.
        for (wallet in wallets) {
            viewModel.mutableUiState.update { it.copy(walletBalance = wallet.balance) }
            viewModel.walletsLoadedFlag.set(true)
        }
    }
}
