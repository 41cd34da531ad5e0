/*
 * Loads the transfer coins for each event and turns the one whose code matches the event's
 * screenType into a WalletsState of wallets with balances and min and max titles.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The wallet chooser of a transfer: for one coin, the user's wallets it can move between with
 * the coin's balance in each, and the least and most a transfer may move.
 */
class TransferChooseWalletViewModel(
    private val repository: TransferRepositoryImpl,
) : BaseEffectViewModel<WalletsState, ScreenTypeEvent, Unit>() {

    val stateFlow = MutableStateFlow(WalletsState())
    val state: StateFlow<WalletsState> = stateFlow.asStateFlow()

    fun onEvent(event: ScreenTypeEvent) {
        getWallets(event.screenType)
    }

    private fun getWallets(code: String) {
        // Sets loading and clears an old error first; each call launches its own request, and
        // whichever finishes last writes the state.
        stateFlow.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            when (val result = repository.getTransferCurrencies()) {
                is Result2.Success -> {
                    val currency = result.data.firstOrNull { it.currencyCode == code }
                    // Wallet names that AccountType does not know are dropped; a wallet with no
                    // balance entry shows "0".
                    val wallets = currency?.availableWallets.orEmpty().mapNotNull { path ->
                        val type = AccountType.fromValue(path) ?: return@mapNotNull null
                        TransferBalancesUiModel(type, currency?.balances?.of(type) ?: "0")
                    }
                    // The state is replaced, not copied, so omitted fields take their defaults; a
                    // minAmount of "10" for code "USDT" gives "10 USDT", and no matching coin
                    // gives no wallets and null titles.
                    stateFlow.value = WalletsState(
                        wallets = wallets,
                        minAmountTitle = currency?.minAmount?.let { "$it $code" },
                        maxAmountTitle = currency?.maxAmount?.let { "$it $code" },
                    )
                }
                is Result2.Failed -> stateFlow.value = WalletsState(isError = true)
            }
        }
    }
}
