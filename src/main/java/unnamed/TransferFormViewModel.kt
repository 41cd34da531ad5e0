/*
 * Runs a transfer form for one coin between two of the user's wallets. loadWallets or onCoinClick
 * opens a wallet picker, and picking a new coin resets the form. onFromSelected and onToSelected
 * fill the two sides and set the step, and transfer sends the amount through fetchRateUseCase. A
 * successful answer goes to completeTransfer, which opens the success screen and resets the form;
 * the state updates through _state mostly use compare-and-set loops that retry when another writer
 * got in between.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope

internal class TransferFormViewModel(
    val repository: SessionFlowCollector,
    val fetchRateUseCase: FetchRateFunction,
) : BaseEffectViewModel<TransferUiState, Any, TransferEffect>() {

    val _state: MutableStateFlow<TransferUiState> = MutableStateFlow(TransferUiState())
    /**
     * firstId and secondId are consecutive values taken from the shared IdGenerator counter, so no
     * other instance drawing from that counter gets the same ones.
     */
    val firstId: Long
    val secondId: Long
    val stateFlow: StateFlow<TransferUiState>

    /** The form's state as the screen edits it (the amount typed). */
    val state: MutableStateFlow<TransferUiState> get() = _state

    val events: Flow<TransferEffect> get() = effectFlow

    init {
        val counter: AtomicLong = IdGenerator.counter
        firstId = counter.getAndIncrement()
        secondId = counter.getAndIncrement()
        stateFlow = _state.asStateFlow()
    }

    /** The screen is shown: with no coin chosen yet, the coin selection opens. */
    fun loadWallets() {
        if (_state.value.currency == null) onCoinClick()
    }

    /**
     * The picker lists only transferable wallets, shows balances, and calls onCoinSelected with
     * the wallet picked.
     */
    fun onCoinClick() {
        sendEffect(
            SelectTransferCoin(
                DialogAction.WalletSelection(
                    walletFilters = DialogAction.WalletSelection.WalletFiltersDialogModel(isTransferable = true),
                    showBalance = true,
                    onSelectClicked = ::onCoinSelected,
                )
            )
        )
    }

    /** Another coin starts the form again: wallets and amount are chosen for that coin. */
    private fun onCoinSelected(wallet: DialogAction.WalletSelection.WalletDialogModel) {
        // A wallet with no currency code is ignored, and picking the current coin again keeps the
        // wallets and amount already set.
        val code = wallet.currency ?: return
        if (code == _state.value.currency?.code) return
        _state.value = TransferUiState(currency = TransferCurrencyUiModel(code, wallet.currencyName, wallet.currencyIconUrl))
    }

    fun onFromSelected(wallet: TransferSelectedWalletInfoUiModel?) {
        wallet?.let { selectWallet(it, true) }
    }

    fun onToSelected(wallet: TransferSelectedWalletInfoUiModel?) {
        wallet?.let { selectWallet(it, false) }
    }

    fun selectWallet(wallet: TransferSelectedWalletInfoUiModel, isSource: Boolean) {
        do {
            val flow = _state
            val state = flow.value
            val pair = if (isSource) {
                Pair(wallet, mergeWallets(wallet, state.target))
            } else {
                Pair(mergeWallets(wallet, state.source), wallet)
            }
            val source = pair.first
            val target = pair.second
            // The form reaches ENTER_AMOUNT only when both sides have a type and mergeWallets of
            // the two also yields one; otherwise it stays on SELECT_WALLET.
            val step = if (source.type != null && target.type != null && mergeWallets(source, target).type != null) {
                TransferField.ENTER_AMOUNT
            } else {
                TransferField.SELECT_WALLET
            }
            // Picking "Main" with balance "12.5" while the coin is BTC gives "Main - 12.5 BTC".
            // With no coin the code part is empty, and a wallet missing a title or balance clears
            // the summary.
            val described = if (!wallet.title.isNullOrEmpty() && !wallet.balance.isNullOrEmpty()) wallet else null
            val summary = if (described != null) {
                val code = state.currency?.code ?: ""
                "${described.title} - ${described.balance} $code"
            } else {
                null
            }
            // The amount is checked again against the (new) From wallet.
            val next = state.copy(step = step, source = source, target = target, summary = summary)
        } while (!flow.compareAndSet(state, next.withAmount(next.amount.value)))
    }

    /**
     * Sends the amount from the From wallet to the To one. The answer carries the wallets' new
     * balances and transactions; a refusal shows the server's message on the amount.
     */
    fun transfer() {
        val current = _state.value
        val code = current.currency?.code ?: return
        val from = current.source.type ?: return
        val to = current.target.type ?: return
        // A missing coin, From type or To type, or an empty or invalid amount, returns without
        // sending any request.
        if (current.amount.value.isEmpty() || !current.amount.isValid) return
        fetchRateUseCase.execute(TransferConfirmationUseCaseData(current.amount.value, code, from.value, to.value), viewModelScope)
            .onEach { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> _state.update { it.copy(isLoading = true) }
                    is Resource.ResourceState.ResourceSuccess -> {
                        _state.update { it.copy(isLoading = false) }
                        val model = result.data.result
                        // Without a result model the answer counts as a refusal, and its
                        // confirmation error, or null, is shown as a message.
                        if (model != null) {
                            completeTransfer(this, WalletIds(model.userWalletTransactionUuid, model.p2pUserWalletTransactionUuid, model.merchantWalletTransactionUuid, model.tradeWalletTransactionUuid))
                        } else {
                            showMessage(result.data.confirmationError?.let { UiText.Str(it) })
                        }
                    }
                    is Resource.ResourceState.Failure -> _state.update {
                        // The error lands on the amount field, which also gets focus, with a
                        // generic text when the failure carries none.
                        val message = result.error?.let { error -> UiText.Str(error) } ?: UiText.somethingWentWrong
                        it.copy(isLoading = false, amount = it.amount.copy(error = message), focusedField = TransferField.ENTER_AMOUNT)
                    }
                }
            }
            .collectFlowWithDelay(firstId)
    }

    companion object {
        @JvmStatic
        fun completeTransfer(viewModel: TransferFormViewModel, walletIds: WalletIds) {
            val stateFlow = viewModel.stateFlow
            val type = stateFlow.value.source.type
            var screen: Screen.TransferSuccess? = null
            // The transaction id is chosen by the From wallet's account type; for example, P2P
            // picks walletIds.p2p.
            val walletId = when (type) {
                AccountType.PERSONAL -> walletIds.personal
                AccountType.P2P -> walletIds.p2p
                AccountType.BUSINESS -> walletIds.business
                AccountType.TRADE -> walletIds.trade
                null -> null
            }
            // With no From type or no id, the effect below is still sent, with a null screen.
            if (walletId != null) {
                val current = stateFlow
                val amount = current.value.amount.value
                val currencyCode = current.value.currency?.code ?: ""
                val transferFlag = current.value.transferFlag
                screen = Screen.TransferSuccess(amount, walletId, currencyCode, transferFlag)
            }
            // The screen was built from the current amount and coin, so this must come before the
            // reset below clears them.
            viewModel.sendEffect(OpenTransferSuccess(screen))
            do {
                val flow = viewModel._state
                val oldValue = flow.value
            } while (!flow.compareAndSet(oldValue, TransferUiState()))
        }
    }
}
