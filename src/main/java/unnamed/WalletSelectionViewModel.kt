package unnamed

import com.belvirel.corenavigation.Screen
import java.util.concurrent.atomic.AtomicLong

internal class WalletSelectionViewModel(
    val repository: WalletSelectionRepository,
    val fetchRateUseCase: FetchRateFunction,
) : BaseEffectViewModel<WalletSelectionState, Any, WalletSelectionEffect>() {

    val _state: MutableValueFlow<WalletSelectionState> = mutableValueFlowOf(WalletSelectionState(0))
    val firstId: Long
    val secondId: Long
    val stateFlow: UiStateFlow<WalletSelectionState>

    init {
        val counter: AtomicLong = IdGenerator.counter
        // Two consecutive values from the shared counter, so no other instance using that counter
        // gets the same pair.
        firstId = counter.getAndIncrement()
        secondId = counter.getAndIncrement()
        stateFlow = _state.toUiState()
    }

    fun selectWallet(wallet: Wallet, isSource: Boolean) {
        // Retried until compareAndSet sees the same state that the new one was derived from.
        do {
            val flow = _state
            val state = flow.value
            // The chosen wallet fills one side, and the other side is merged with it.
            val pair = if (isSource) {
                Pair(wallet, mergeWallets(wallet, state.target))
            } else {
                Pair(mergeWallets(wallet, state.source), wallet)
            }
            val source = pair.first
            val target = pair.second
            // Only when both sides and their merge have a type can the amount be entered.
            val step = if (source.type != null && target.type != null && mergeWallets(source, target).type != null) {
                WalletSelectionStep.ENTER_AMOUNT
            } else {
                WalletSelectionStep.SELECT_WALLET
            }
            val described = if (!wallet.title.isNullOrEmpty() && !wallet.balance.isNullOrEmpty()) wallet else null
            val summary = if (described != null) {
                // Example: title "Main", balance "10.5" and currency "USDT" give "Main - 10.5
                // USDT". Without a currency, the text ends in a space.
                val code = state.currency?.code ?: ""
                "${described.title} - ${described.balance} $code"
            } else {
                null
            }
        } while (!flow.compareAndSet(state, state.copy(step = step, source = source, target = target, summary = summary)))
    }

    companion object {
        @JvmStatic
        fun completeTransfer(viewModel: WalletSelectionViewModel, walletIds: WalletIds) {
            val stateFlow = viewModel.stateFlow
            // Read before the reset below, which clears the source and amount.
            val type = stateFlow.flow.value.source.type
            var screen: Screen.TransferSuccess? = null
            val walletId = when (type) {
                WalletType.PERSONAL -> walletIds.personal
                WalletType.P2P -> walletIds.p2p
                WalletType.BUSINESS -> walletIds.business
                WalletType.TRADE -> walletIds.trade
                null -> null
            }
            if (walletId != null) {
                val current = stateFlow.flow
                val amount = current.value.amount.value
                val currencyCode = current.value.currency?.code ?: ""
                val transferFlag = current.value.transferFlag
                screen = Screen.TransferSuccess(amount, walletId, currencyCode, transferFlag)
            }
            // Sent even when no wallet id matched, in which case the screen is null.
            viewModel.sendEffect(OpenTransferSuccess(screen))
            // The state is reset after the effect, so the effect uses the values read above.
            do {
                val flow = viewModel._state
                val oldValue = flow.value
            } while (!flow.compareAndSet(oldValue, WalletSelectionState(0)))
        }
    }
}
