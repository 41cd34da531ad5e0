package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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

    private val _isLoading = MutableStateFlow(false)
    /** True while the fee is calculated again. */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _amount = MutableStateFlow(0L)
    /** How long the fee holds, in seconds, as the form or the last calculation gave it. */
    val amount: StateFlow<Long> = _amount.asStateFlow()

    private val _fee = MutableStateFlow(0L)
    /** The seconds the fee still holds; at 0 it must be calculated again before confirming. */
    val fee: StateFlow<Long> = _fee.asStateFlow()

    private var countdown: Job? = null

    fun handle(event: WithdrawalSummaryEvent) {
        when (event) {
            is WithdrawalSummaryEvent.ConfigEvent -> {
                val summary = event.summary
                // The screen sends its config again each time it is shown: the summary stays as the
                // last fee calculation left it, and the fee's time runs on.
                if (summary == this.summary) return
                this.summary = summary
                _state.update {
                    it.copy(
                        amount = summary.amount,
                        currency = summary.currency,
                        address = summary.address,
                        comment = summary.comment,
                        commission = WithdrawalSummaryState.CommissionAmount(summary.currency, summary.commission.commission),
                        receiveAmount = summary.commission.amount,
                        totalAmount = summary.commission.total,
                        travelRule = summary.recipient,
                        isConfirmEnabled = summary.isReady,
                    )
                }
                startCountdown(summary.timeLeft)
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
                travelRule = summary.recipient?.let { recipient ->
                    val walletType = when (recipient.walletKind) {
                        Screen.WithdrawalSummary.Recipient.WalletKind.Vasp -> TravelRuleWalletType.VASP
                        Screen.WithdrawalSummary.Recipient.WalletKind.Private -> TravelRuleWalletType.PRIVATE_WALLET
                        null -> null
                    }
                    // The counterparty as the form took it; the wallet type goes as its lower-case name
                    TravelRulePayoutDto(
                        CounterPartyInfo(
                            vaspId = recipient.vaspId,
                            fullName = recipient.name,
                            walletType = walletType?.name?.lowercase(),
                            dateOfBirth = recipient.dateOfBirth,
                            placeOfBirth = recipient.placeOfBirth,
                        ),
                        null,
                    )
                },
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

    /**
     * Sends the entered codes; once they pass, the server debits the wallet. Gives the server's
     * message when the codes are refused (empty when it gave none), null when they passed.
     */
    suspend fun onConfirmClick(confirmList: List<BatchItem>): String? {
        _state.update { it.copy(isConfirmLoading = true) }
        return when (val result = handler.submitBatch(confirmList)) {
            is Result2.Success -> {
                result.data.result?.let { collectResults(it) }
                null
            }
            is Result2.Failed -> {
                _state.update { it.copy(isConfirmLoading = false) }
                result.businessError?.message.orEmpty()
            }
        }
    }

    /** The code sheet was closed without confirming: the withdrawal waits for another confirm. */
    fun onConfirmationEvent() {
        confirmations.value = emptyList()
        _state.update { it.copy(isConfirmLoading = false) }
    }

    /**
     * A travel-rule detail as entered: a valid one replaces the input of its type, keeping the
     * order; an invalid one is dropped.
     */
    fun onTravelRuleClick(input: AdditionalInput) {
        if (!input.isValid()) return
        _state.update { state ->
            state.copy(travelRuleInputs = state.travelRuleInputs.map { if (it.type == input.type) input else it })
        }
    }

    /** Calculates the fee again for the same withdrawal at its priority, and restarts its time. */
    fun onRefreshCommission() {
        val summary = summary ?: return
        val request = CalcCommissionUseCaseData(
            networkCode = summary.networkCode,
            amount = summary.amount,
            address = summary.address,
            isSubtract = summary.commission.isFeeIncluded,
            memo = summary.memo,
            trustedAddress = summary.isAddressTrusted,
            comment = summary.comment,
            walletTypeFrom = summary.accountType,
            currency = summary.currency,
        )
        screenResultCallback.execute(request, viewModelScope).onEach { status ->
            when (status) {
                is Resource.ResourceState.Loading -> _isLoading.value = true
                is Resource.ResourceState.ResourceSuccess -> {
                    _isLoading.value = false
                    val option = status.data.priorityList.firstOrNull { it.type.name == summary.commission.type }
                    if (option != null) {
                        val receive = option.amount?.toBigDecimalOrNull()
                        val fee = option.commission?.toBigDecimalOrNull()
                        _state.update {
                            it.copy(
                                commission = it.commission.copy(amount = option.commission),
                                receiveAmount = option.amount,
                                totalAmount = if (receive != null && fee != null) receive.add(fee).stripTrailingZeros().toPlainString() else it.totalAmount,
                            )
                        }
                        startCountdown(option.ttl?.let { Duration.between(ZonedDateTime.now(), it).seconds } ?: 0L)
                    }
                }
                is Resource.ResourceState.Failure -> {
                    _isLoading.value = false
                    showMessage(status.error?.message?.toUiText())
                }
            }
        }.launchIn(viewModelScope)
    }

    /** Counts the fee's [seconds] down; when they run out the fee no longer holds. */
    private fun startCountdown(seconds: Long) {
        countdown?.cancel()
        _amount.value = seconds
        _fee.value = seconds
        _state.update { it.copy(isCommissionValid = seconds > 0) }
        countdown = viewModelScope.launch {
            while (_fee.value > 0) {
                delay(1000)
                _fee.update { it - 1 }
            }
            _state.update { it.copy(isCommissionValid = false) }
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
