package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WithdrawalSummaryViewModel(
    private val handler: CoroutineApiClient,
    private val screenResultCallback: OrderSubmissionFlow,
) : BaseEffectViewModel<WithdrawalSummaryState, WithdrawalSummaryEvent, WithdrawalSummaryEffect>() {

    private val _state = MutableStateFlow(WithdrawalSummaryState())
    private var summary: Screen.WithdrawalSummary? = null
    val state: StateFlow<WithdrawalSummaryState> = _state.asStateFlow()

    // Two identifiers taken from the shared counter
    private val firstId = IdGenerator.counter.getAndIncrement()
    private val secondId = IdGenerator.counter.getAndIncrement()

    /** The confirmations the server asks for once the withdrawal is created; their codes go to [onConfirmClick]. */
    val confirmations = MutableStateFlow<List<ConfirmResult>>(emptyList())

    fun handle(event: WithdrawalSummaryEvent) {
        when (event) {
            is WithdrawalSummaryEvent.ConfigEvent -> {
                val summary = event.summary
                this.summary = summary
                _state.update {
                    it.copy(
                        amount = summary.amount,
                        currency = summary.currency,
                        address = summary.address,
                        comment = summary.comment,
                        commission = summary.commission,
                        isConfirmEnabled = summary.isReady,
                    )
                }
            }
        }
    }

    /** Creates the withdrawal; the server answers with the confirmations whose codes it sent. */
    fun onConfirm() {
        val summary = summary ?: return
        _state.update { it.copy(isConfirmLoading = true) }
        viewModelScope.launch {
            val request = WithdrawalCreateRequest(
                address = summary.address,
                amount = summary.amount,
                walletTypeFrom = summary.accountType,
                currency = summary.currency,
                isSubtract = summary.commission.isFeeIncluded,
                network = summary.networkCode,
                priority = TransactionPriority.valueOf(summary.commission.type).value,
                memo = summary.memo,
                comment = summary.comment,
            )
            when (val result = handler.sendCommand(request)) {
                is Result2.Success -> {
                    _state.update { it.copy(isConfirmLoading = false) }
                    confirmations.value = result.data
                }
                is Result2.Failed -> showError(result.businessError)
            }
        }
    }

    /** Sends the entered codes; once they pass, the server debits the wallet. */
    fun onConfirmClick(confirmList: List<BatchItem>) {
        _state.update { it.copy(isConfirmLoading = true) }
        viewModelScope.launch {
            when (val result = handler.submitBatch(confirmList)) {
                is Result2.Success -> result.data.result?.let { collectResults(it) }
                is Result2.Failed -> showError(result.businessError?.message)
            }
        }
    }

    private fun collectResults(result: WithdrawalCheckCodeResult) {
        _state.update { it.copy(isConfirmLoading = false) }
        confirmations.value = emptyList()
        val withdrawalResult = Screen.WithdrawalResult(result.paymentStatus, result.travelRuleId, result.transactionUuid)
        sendEffect(WithdrawalSummaryEffect.Finish(withdrawalResult))
    }

    private fun showError(message: String?) {
        // Loading is cleared first so the screen is not left spinning behind the error.
        _state.update { it.copy(isConfirmLoading = false) }
        showMessage(message?.toUiText())
    }
}
