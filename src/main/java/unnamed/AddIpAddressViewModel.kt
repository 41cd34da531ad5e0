package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Adding an IP to the account's API whitelist (IpAddressScreen): the server checks the address and
 * asks for codes; the confirmation dialog goes to the screen's navigator ([confirmations]) and sends
 * the codes typed. Once they pass, [events] tells the screen the address is on the list.
 */
class AddIpAddressViewModel(
    private val whitelist: ServiceClient,
) : BaseEffectViewModel<AddIpAddressUiState, Unit, Unit>() {
    private val state = MutableStateFlow(AddIpAddressUiState())
    val stateFlow: StateFlow<AddIpAddressUiState> = state.asStateFlow()

    /** The address is added: the screen goes back to the list. */
    val events: Flow<Unit> = effectFlow

    private val confirmationEffects = MutableStateFlow<DialogAction.Confirmation?>(null)

    /** The code confirmation asked for the address, for the navigator's dialog host. */
    val confirmations: StateFlow<DialogAction.Confirmation?> = confirmationEffects.asStateFlow()

    /** A new address clears the server's error for the last one. */
    fun onIpAddressChange(text: String) {
        state.update { it.copy(ipAddress = ModifierColors(text.trim())) }
    }

    fun onAddIpAddressClick() {
        val ip = state.value.ipAddress.value
        state.update { it.copy(isLoading = true) }
        launchBlock {
            val asked = whitelist.queryByType(RequestType.API, "", "", "", ip)
            state.update { it.copy(isLoading = false) }
            when (asked) {
                is Result2.Success -> askCodes(asked.data.orEmpty())
                is Result2.Failed -> {
                    val message = asked.businessError?.let { UiText.Str(it) }
                    state.update { it.copy(ipAddress = it.ipAddress.copy(isValid = false, errorMessage = message, error = true)) }
                    if (message == null) showMessage()
                }
            }
        }
    }

    private fun askCodes(confirmations: List<ConfirmResult>) {
        confirmationEffects.value = codeConfirmation(confirmations, { codes -> whitelist.queryBatch(RequestType.API, codes) }) { sendEffect(Unit) }
    }
}
