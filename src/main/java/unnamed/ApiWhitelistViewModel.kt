package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * The API IP whitelist (ApiWhiteListScreen): the account's whitelisted IPs and whether the
 * whitelist is on, from the server. Switching it and removing an IP each ask the server for codes;
 * the confirmation dialog (an event for the screen's navigator) sends the codes typed, and the list
 * is read again once they pass.
 */
class ApiWhitelistViewModel(
    private val whitelist: ServiceClient,
    private val switchWhitelist: SubmitVerificationUseCase,
) : BaseEffectViewModel<WithdrawalFormState, ApiWhitelistValue, DialogAction>() {
    private val stateFlow = MutableStateFlow(WithdrawalFormState())
    val state: StateFlow<WithdrawalFormState> = stateFlow.asStateFlow()

    /** Dialogs for the navigator: the codes confirming a change. */
    val events: Flow<DialogAction> = effectFlow

    fun onStart() = load()

    fun onEvent(event: ApiWhitelistValue) {
        when (event) {
            // Nothing waits on the screen being left: each change is confirmed and read back
            // while it is shown.
            ApiWhitelistValue.OnNavigateBack -> Unit
        }
    }

    fun onInfoClick() {
        showMessage(StringValues.resourceValue(R.string.settings_white_list_this_is_a_list_of_ip_addresses_allowed_to_send_requests_to_belvirel_api), AlertVariant.INFORMATION)
    }

    /** Asks to switch the whitelist [enabled]; the switch shows it turning while the server is asked. */
    fun onToggle(enabled: Boolean) {
        val before = stateFlow.value.contentState
        stateFlow.update {
            it.copy(
                checkCodeType = CheckCodeType.SWITCH,
                contentState = if (enabled) SwitchState.SWITCH_TURNING_ON else SwitchState.SWITCH_TURNING_OFF,
            )
        }
        launchBlock {
            switchWhitelist.execute(SwitchWhitelistManagementUseCaseData(isAddressEnabled = null, isApiEnabled = enabled), scope).collect { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> askCodes(result.data, restore = before) { codes -> whitelist.queryAll(codes) }
                    is Resource.ResourceState.Failure -> {
                        stateFlow.update { it.copy(contentState = before) }
                        showMessage(result.error?.let { UiText.Str(it) })
                    }
                }
            }
        }
    }

    /** Asks to take [item]'s IP off the whitelist. */
    fun onRemove(item: ApiWhitelistItem) {
        val before = stateFlow.value.contentState
        stateFlow.update { it.copy(checkCodeType = CheckCodeType.DELETE) }
        launchBlock {
            when (val asked = whitelist.queryByName(item.model.ip)) {
                is Result2.Success -> askCodes(asked.data.orEmpty(), restore = before) { codes -> whitelist.queryList(RequestType.API, codes) }
                is Result2.Failed -> showMessage(asked.businessError?.let { UiText.Str(it) })
            }
        }
    }

    private fun askCodes(
        confirmations: List<ConfirmResult>,
        restore: SwitchState,
        check: suspend (ArrayList<BatchItem>) -> Result2<ItemListData, CodeErrors>,
    ) {
        sendEffect(codeConfirmation(confirmations, check) { load() })
        // Until the codes pass, the switch shows where it was.
        stateFlow.update { it.copy(contentState = restore) }
    }

    private fun load() {
        launchBlock {
            when (val answer = whitelist.queryNoArgs()) {
                is Result2.Success -> {
                    val page = answer.data.result
                    val on = page?.isEnabled == true
                    stateFlow.update {
                        it.copy(
                            checked = on,
                            enabled = true,
                            items = page?.items.orEmpty().map { ip -> ApiWhitelistItem(WhitelistModel(ip), ip) },
                            contentState = if (on) SwitchState.SWITCH_ON else SwitchState.SWITCH_OFF,
                            isAddressesAndButtonVisible = true,
                        )
                    }
                }
                is Result2.Failed -> showMessage()
            }
        }
    }
}
