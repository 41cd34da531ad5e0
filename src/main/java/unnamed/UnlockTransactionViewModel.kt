package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The form that unlocks a withdrawal the travel rule holds: the sender's and the counterparty's
 * details (the counterparty's required where the server does not hold them), the kind of wallet
 * and its VASP. Sending them answers the check, and the withdrawal's result opens.
 */
class UnlockTransactionViewModel(
    internal val travelRuleInputs: ResultUnwrapper,
    private val travelRuleRepository: ConvertRemoteSource,
) : BaseEffectViewModel<TravelRuleInputsState, Any, UnlockTransactionEvent>() {
    val state: MutableStateFlow<TravelRuleInputsState> = MutableStateFlow(TravelRuleInputsState())

    val events = effectFlow

    private var navigator: UnlockTransactionNavigator? = null

    /** Takes the screen's navigator and arguments, and asks which details the server holds. */
    fun onScreenOpened(navigator: UnlockTransactionNavigator) {
        this.navigator = navigator
        launchBlock {
            TravelRuleInputsCheckJob(this@UnlockTransactionViewModel).run()
            state.update { it.copy(travelRuleInputsChecking = false) }
        }
    }

    /** An input changed: it replaces the input of its type. */
    fun onWalletSelected(input: AdditionalInput) {
        state.update { old -> old.copy(additionalInputs = old.additionalInputs.map { if (it.type == input.type) input else it }) }
    }

    fun onWalletTypeClick() = sendEffect(UnlockTransactionEvent.SelectWalletType)

    fun onVaspClick() = sendEffect(UnlockTransactionEvent.SelectVasp)

    fun onWalletTypeSelected(walletType: TravelRuleWalletType) {
        state.update { it.copy(walletType = walletType) }
    }

    fun onVaspSelected(vasp: VaspItemModel) {
        state.update { it.copy(selectedExchange = vasp) }
    }

    /**
     * Sends the details for the screen's travel-rule check; the wallet type goes as its lower-case
     * name. A refusal shows the server's message and leaves the form as it was.
     */
    fun onSubmitClick() {
        val screen = navigator?.config ?: return
        val travelRuleId = screen.travelRuleId ?: return
        val current = state.value
        val inputs = current.additionalInputs.associate { it.type to it.text.trim().ifEmpty { null } }
        state.update { it.copy(isLoading = true) }
        // On the main thread: the navigator opens the result from here.
        viewModelScope.launch {
            val result = travelRuleRepository.createConvert(
                travelRuleId = travelRuleId,
                counterPartyName = inputs[TravelRuleFieldType.CounterPartyName].orEmpty(),
                counterPartyPlaceOfBirth = inputs[TravelRuleFieldType.CounterPartyPlaceOfBirth],
                accountType = current.walletType.name.lowercase(),
                receiverPlaceOfBirth = inputs[TravelRuleFieldType.SenderPlaceOfBirth],
                receiverDateOfBirth = inputs[TravelRuleFieldType.SenderDateOfBirth],
                receiverName = inputs[TravelRuleFieldType.SenderName],
                vaspId = current.selectedExchange?.id.takeIf { current.walletType == TravelRuleWalletType.VASP },
                counterPartyDateOfBirth = inputs[TravelRuleFieldType.CounterPartyDateOfBirth],
            )
            state.update { it.copy(isLoading = false) }
            when (result) {
                is Result2.Success -> navigator?.onWithdrawalResult(
                    Screen.WithdrawalResult(null, travelRuleId, screen.transactionId)
                )
                is Result2.Failed -> showMessage(result.businessError?.let { StringValues.fromRaw(it) })
            }
        }
    }
}
