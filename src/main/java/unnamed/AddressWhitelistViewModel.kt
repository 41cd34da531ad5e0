package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * The withdrawal address whitelist (WhitelistScreen): the account's whitelisted addresses and
 * whether the whitelist is on, from the server. Switching it and removing an address each ask the
 * server for codes; the confirmation dialog (an effect for the screen's navigator) sends the codes
 * typed, and the list is read again once they pass.
 */
class AddressWhitelistViewModel(
    private val whitelist: ServiceClient,
    private val switchWhitelist: SubmitVerificationUseCase,
) : BaseEffectViewModel<AddressWhitelistState, AddressWhitelistEvent, DialogAction>() {
    private val mutableState = MutableStateFlow(AddressWhitelistState())
    val stateFlow: StateFlow<AddressWhitelistState> = mutableState.asStateFlow()

    fun onEvent(event: AddressWhitelistEvent) {
        when (event) {
            AddressWhitelistEvent.ScreenStarted -> load()
            AddressWhitelistEvent.ShowAddressWhitelistInfo -> showMessage(
                StringValues.resourceValue(R.string.addresses_whitelist_this_is_a_list_of_allowed_addresses_which_you_can_use),
                AlertVariant.INFORMATION,
            )
            is AddressWhitelistEvent.TurnWhitelistSwitch -> onSwitch(event.checked)
            // The codes were not given: the switch shows where it was.
            AddressWhitelistEvent.TurningSwitchCanceled -> mutableState.update {
                it.copy(switchState = if (it.switchState == SwitchState.SWITCH_TURNING_ON) SwitchState.SWITCH_OFF else SwitchState.SWITCH_ON)
            }
            is AddressWhitelistEvent.RemoveAddressClicked -> mutableState.update { it.copy(removing = event.item) }
            AddressWhitelistEvent.AddressRemoveCanceled -> mutableState.update { it.copy(removing = null) }
            AddressWhitelistEvent.AddressRemoveConfirmed -> onRemove()
        }
    }

    /** Asks to switch the whitelist [enabled]; the switch shows it turning while the server is asked. */
    private fun onSwitch(enabled: Boolean) {
        val before = mutableState.value.switchState
        mutableState.update { it.copy(switchState = if (enabled) SwitchState.SWITCH_TURNING_ON else SwitchState.SWITCH_TURNING_OFF) }
        launchBlock {
            switchWhitelist.execute(SwitchWhitelistManagementUseCaseData(isAddressEnabled = enabled, isApiEnabled = null), scope).collect { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> askCodes(result.data, restore = before) { codes -> whitelist.queryAll(codes) }
                    is Resource.ResourceState.Failure -> {
                        mutableState.update { it.copy(switchState = before) }
                        showMessage(result.error?.let { UiText.Str(it) })
                    }
                }
            }
        }
    }

    /** Asks to take the address waiting for removal off the whitelist. */
    private fun onRemove() {
        val item = mutableState.value.removing ?: return
        mutableState.update { it.copy(removing = null) }
        launchBlock {
            when (val asked = whitelist.queryByString(item.id.orEmpty())) {
                is Result2.Success -> askCodes(asked.data, restore = mutableState.value.switchState) { codes -> whitelist.queryList(RequestType.ADDRESSES, codes) }
                is Result2.Failed -> showMessage()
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
        mutableState.update { it.copy(switchState = restore) }
    }

    private fun load() {
        launchBlock {
            when (val answer = whitelist.queryDefault()) {
                is Result2.Success -> {
                    val page = answer.data.result
                    val on = page?.isEnabled == true
                    mutableState.update {
                        it.copy(
                            switchState = if (on) SwitchState.SWITCH_ON else SwitchState.SWITCH_OFF,
                            // each row: the network, the address, and (for its removal from the details) the uuid
                            addresses = page?.items.orEmpty().map { address -> SectionModel(address.address.orEmpty(), listOf(RowModel(address.network, address.address, address.uuid)), address.uuid) },
                            showAddresses = true,
                        )
                    }
                }
                is Result2.Failed -> showMessage()
            }
        }
    }
}
