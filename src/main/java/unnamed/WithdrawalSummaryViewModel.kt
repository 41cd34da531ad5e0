package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import com.belvirel.corenavigation.Screen.WithdrawalSummary.Recipient.WalletKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WithdrawalSummaryViewModel(
    generateId: ConfirmationHandler,
    private val validable: WithdrawalValidator,
    private val handler: WalletRepository,
    private val cache: DeprecatedCurrencyIconsProvider,
    private val screenResultCallback: OrderSubmissionFlow,
    private val formatter: NetworkParams
) : BaseEffectViewModel<WithdrawalSummaryState, WithdrawalSummaryEvent, WithdrawalSummaryEffect>(), ResultCallback by generateId {

    private val _state = MutableStateFlow(WithdrawalSummaryState())
    private var prefilledRequest: SenderInfo? = null
    val state: StateFlow<WithdrawalSummaryState> = _state.asStateFlow()

    // Two identifiers taken from the shared counter
    private val firstId = IdGenerator.counter.getAndIncrement()
    private val secondId = IdGenerator.counter.getAndIncrement()
    val flows = TimeLeftFlows(viewModelScope)
    val timeLeft = flows.timeLeft
    val progress = flows.progress
    private val _amount = MutableStateFlow(0L)
    val amountState = _amount.asStateFlow()

    init {
        // Restarts the countdown only when the priority model really changes; filterIsInstance
        // drops a null model, so clearing it never starts the timer.
        (_state
                .map { it.priorityModel }
                .distinctUntilChanged()
                .filterIsInstance<PriorityUiModel>()
                .onEach { flows.start(it) }).collectFlow()
        // Compares only the input texts, so other changes to the inputs do not rebuild the sender
        // info; a null prefilledRequest stays null.
        _state
                .map { it.additionalInputs }
                .distinctUntilChanged { old, new -> old.map { it.text } == new.map { it.text } }
                .onEach { prefilledRequest = prefilledRequest?.fillSenderInfo() }.collectFlow()
    }

    fun handleAction(event: WithdrawalSummaryEvent) {
        when (event) {
            is WithdrawalSummaryEvent.ConfigEvent -> {
                // A config event without a summary is ignored and leaves the state untouched.
                val summary = event.summary ?: return
                _amount.update { summary.amount }
                val travelRule = summary.travelRule
                prefilledRequest = if (travelRule != null) {
                    // The inputs load asynchronously while prefilledRequest is assigned right
                    // away; the sender fields are filled later by the input collector in init.
                    viewModelScope.launch {
                        val inputs = handler.getTravelRuleInputs()
                        _state.update { it.copy(additionalInputs = inputs) }
                    }
                    val walletType = when (travelRule.walletKind) {
                        WalletKind.Private -> SenderWalletType.PRIVATE_WALLET
                        WalletKind.Vasp -> SenderWalletType.VASP
                        null -> null
                    }
                    // The last three positions stay null until fillSenderInfo copies them from the
                    // additional inputs.
                    SenderInfo(
                        travelRule.address,
                        walletType,
                        travelRule.walletType,
                        travelRule.currency,
                        travelRule.isSubtract,
                        null,
                        null,
                        null
                    )
                } else {
                    null
                }
                // Travel rule info is cleared only when the summary has none; otherwise the
                // existing value is kept.
                if (travelRule == null) _state.update { it.copy(travelRuleInfo = null) }
                _state.update { current ->
                    val mappedMethod = when (travelRule?.walletKind) {
                        null -> null
                        WalletKind.Vasp -> SenderWalletType.VASP.value
                        WalletKind.Private -> SenderWalletType.PRIVATE_WALLET.value
                    }
                    val st = summary.priority
                    // valueOf throws IllegalArgumentException unless the status matches an enum
                    // constant name exactly.
                    val prio = PaymentStatus.valueOf(st.status)
                    val timer = st.timer
                    val newWalletInfo = st.newWalletInfo
                    val descPost = st.descPost
                    val descPre = st.descPre
                    val feeCurrency = st.feeCurrency
                    val priorityModel = PriorityUiModel(prio, descPost, descPre, feeCurrency, timer, newWalletInfo, 1)
                    val accountType = AccountType.Companion.fromValue(summary.accountType)
                    current.copy(
                        remainingTickMillis = summary.remainingTickMillis,
                        subtitle = summary.subtitle,
                        textResId = summary.textResId,
                        walletTypeText = summary.walletTypeText,
                        walletTypeValue = summary.walletTypeValue,
                        walletValueText = summary.walletValueText,
                        icon = summary.icon,
                        amountText = summary.amountText,
                        amountValue = summary.amountValue,
                        priorityModel = priorityModel,
                        requesterId = summary.requesterId,
                        feeText = summary.feeText,
                        feeCurrency = summary.feeCurrency,
                        receiverValue = summary.receiverValue,
                        currencyId = accountType,
                        deviceId = summary.deviceId,
                        senderValue = mappedMethod,
                    )
                }
            }
            is WithdrawalSummaryEvent.InputEvent -> {
                val input = event.input
                // Invalid input is dropped without touching the state.
                if (!input.isValid()) return
                // Works on a copy so the list in the current state is not mutated; the entry with
                // the same type is replaced in place, keeping order.
                val inputs = ArrayList(_state.value.additionalInputs)
                val idx = inputs.indexOfFirst { it.type == input.type }
                inputs[idx] = input
                _state.update { it.copy(additionalInputs = inputs.toList()) }
            }
        }
    }

    /**
     * Blank texts become null, so empty fields are passed as absent; if two inputs share a type,
     * the later one wins.
     */
    private fun SenderInfo.fillSenderInfo(): SenderInfo =
        _state.value.additionalInputs
            .associate { additionalInput ->
                additionalInput.type to additionalInput.text.takeIf { it.isNotBlank() }
            }
            .let { inputs ->
                SenderInfo(
                    this.address,
                    this.amount,
                    this.walletType,
                    this.currency,
                    this.isSubtract,
                    inputs[TravelRuleFieldType.SenderName],
                    inputs[TravelRuleFieldType.SenderDateOfBirth],
                    inputs[TravelRuleFieldType.SenderPlaceOfBirth]
                )
            }

    private fun collectResults(result: WithdrawalCreateResult) {
        _state.update {
            it.copy(
                isLoading = false,
                lobby = result.status,
                error = result.details,
                timestamp = result.createdAt,
            )
        }
        // Reads the state back after the update so the Finish effect carries the error just
        // stored.
        val current = _state.value
        val withdrawalResult = Screen.WithdrawalResult(current.currencyId?.opId, current.error, result.message)
        submitEvent(WithdrawalSummaryEffect.Finish(withdrawalResult))
    }

    private fun showError(message: String) {
        // Loading is cleared first so the screen is not left spinning behind the error.
        _state.update { it.copy(isLoading = false) }
        showError(message.toUiText())
    }
}
