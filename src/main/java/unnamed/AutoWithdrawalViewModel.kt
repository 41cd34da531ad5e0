package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * Adding an address to the withdrawal address whitelist (AddAddressScreen): a coin from the
 * wallet list, one of the networks the server names for it, the address. The server checks the
 * address and asks for codes; the wallet list and the code confirmation go to the screen's
 * navigator ([dialogs]). Once the codes pass, [events] tells the screen the address is listed.
 */
class AutoWithdrawalViewModel(
    private val countryRegionUseCase: CountryRegionUseCase,
    private val whitelist: ServiceClient,
) : BaseEffectViewModel<AddAddressUiState, Unit, Unit>() {

    /**
     * Only this class writes state; observers get the read-only view below.
     */
    private val stateFlow: MutableStateFlow<AddAddressUiState> = MutableStateFlow(AddAddressUiState())

    val uiState: StateFlow<AddAddressUiState> = stateFlow.asStateFlow()

    /** The address is on the whitelist: the screen goes back to it. */
    val events: Flow<Unit> = effectFlow

    private val dialogFlow = MutableStateFlow<DialogAction?>(null)

    /** The wallet list or the code confirmation, for the navigator's dialog host. */
    val dialogs: StateFlow<DialogAction?> = dialogFlow.asStateFlow()

    /**
     * Four ids are drawn in declaration order from a shared counter, so every instance gets
     * distinct ones.
     */
    private val uniqueId0: Long = IdGenerator.counter.getAndIncrement()
    private val uniqueId1: Long = IdGenerator.counter.getAndIncrement()
    private val uniqueId2: Long = IdGenerator.counter.getAndIncrement()
    private val uniqueId3: Long = IdGenerator.counter.getAndIncrement()

    fun onCurrencyClick() {
        dialogFlow.value = DialogAction.WalletSelection(
            walletFilters = DialogAction.WalletSelection.WalletFiltersDialogModel(isWithdrawable = true),
            onSelectClicked = ::onCurrencySelected,
        )
    }

    /** Another coin clears the network and loads the ones its currency is withdrawn over. */
    private fun onCurrencySelected(wallet: DialogAction.WalletSelection.WalletDialogModel) {
        val code = wallet.currency ?: return
        if (stateFlow.value.currency?.code == code) return
        stateFlow.update { it.copy(currency = AddAddressUiState.Currency(code, wallet.currencyName, wallet.currencyIconUrl), networks = null, selectedNetwork = null) }
        launchBlock {
            countryRegionUseCase.execute(GetNetworksByWalletUuidUseCaseData(wallet.uuid.orEmpty(), AccountType.PERSONAL, OperationType.WITHDRAWAL, code), scope).collect { result ->
                if (result is Resource.ResourceState.ResourceSuccess && stateFlow.value.currency?.code == code) {
                    stateFlow.update { it.copy(networks = result.data, selectedNetwork = result.data.singleOrNull()) }
                }
            }
        }
    }

    fun onSelectNetwork(network: PriceItem) {
        stateFlow.update { it.copy(selectedNetwork = network, isAddressError = false) }
    }

    fun onAddressChange(address: String) {
        stateFlow.update { it.copy(address = address, isAddressError = false) }
    }

    fun onAddAddressClick(keyboard: SoftwareKeyboardController?) {
        keyboard?.hide()
        val form = stateFlow.value
        val currency = form.currency ?: return
        val network = form.selectedNetwork?.code ?: return
        stateFlow.update { it.copy(isLoading = true) }
        launchBlock {
            val asked = whitelist.queryByType(RequestType.ADDRESSES, form.address.trim(), network, currency.code, "")
            stateFlow.update { it.copy(isLoading = false) }
            when (asked) {
                is Result2.Success -> askCodes(asked.data.orEmpty())
                is Result2.Failed -> {
                    stateFlow.update { it.copy(isAddressError = true) }
                    showMessage(asked.businessError?.let { UiText.Str(it) })
                }
            }
        }
    }

    private fun askCodes(confirmations: List<ConfirmResult>) {
        dialogFlow.value = codeConfirmation(confirmations, { codes -> whitelist.queryBatch(RequestType.ADDRESSES, codes) }) { sendEffect(Unit) }
    }
}
