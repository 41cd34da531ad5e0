package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The auto-withdrawal address form (AutoWithdrawalScreen): a business wallet's coin, one of the
 * networks it is paid out over, the address, the amount (or always the whole balance), how often,
 * the balance it starts at and the e-mail notice. Saving creates the payout task, or updates the
 * one the screen was opened with; the server asks for codes ([effectDispatcher]'s sheet), and once
 * they pass [effectFlow] tells the screen to go back.
 */
class AddEditAddressAutoWithdrawalViewModel(
    private val withdrawalRepository: CountryRegionUseCase,
    val navigator: ChannelLoader,
    private val router: ResponseErrorHandler,
    val effectDispatcher: ConfirmationHandler
) : BaseEffectViewModel<AddAddressState, Any, Unit>(),
    DialogFocusChangeListener by effectDispatcher {
    val state: MutableStateFlow<AddAddressState> = MutableStateFlow(
        AddAddressState(
            possibleFrequencies = mapNetworkItems { _, _ -> false }
        )
    )

    val uiState: StateFlow<AddAddressState> = state.asStateFlow()

    private val dialogFlow = MutableStateFlow<DialogAction?>(null)

    /** The wallet list, for the navigator's dialog host. */
    val dialogs: StateFlow<DialogAction?> = dialogFlow.asStateFlow()

    /**
     * Each instance takes its own id from the shared counter, so this one is always distinct from
     * paramsRequestId.
     */
    private val networksRequestId = IdGenerator.counter.getAndIncrement()
    private val paramsRequestId = IdGenerator.counter.getAndIncrement()

    /** The task being edited (its uuid and wallet), or null while adding; set once from the screen. */
    private var editedTask: Screen.AddEditAddressAutoWithdrawal? = null
    private var isAttached = false

    private fun formatRange(networkInfo: PriceItem?): String? =
        networkInfo?.run {
            val min = min
            val max = max

            // A range such as "min - max" is shown only when both bounds are present.
            if (min != null && max != null) {
                "${AppUtils.formatDouble(min).normalizeDecimal()} - ${AppUtils.formatDouble(max).normalizeDecimal()}"
            } else null
        }

    /**
     * Items follow the order of WithdrawalFrequency.entries, and a click selects that frequency.
     */
    private fun mapNetworkItems(isSelected: (network: WithdrawalFrequency, index: Int) -> Boolean) =
            WithdrawalFrequency
                    .entries
                    .mapIndexed { index, network ->
                        NetworkListItem(
                                label = UiText.resource(network.title),
                                tag = network.name,
                                isSelectable = isSelected.invoke(network, index),
                                onClick = { onFrequencyClick(index) }
                        )
                    }

    private fun onFrequencyClick(index: Int) {
        state.update { it.copy(possibleFrequencies = mapNetworkItems { _, i -> i == index }, errors = it.errors?.copy(periodInMinutes = null)) }
    }

    /**
     * The screen's navigation. Called after every recomposition; only the first call reads the
     * task to edit from the screen's arguments and fills the form with it.
     */
    fun attachNavigation(navigation: AutoWithdrawalAddressNavigation) {
        if (isAttached) return
        isAttached = true
        val task = navigation.config?.takeIf { it.uuid != null } ?: return
        editedTask = task
        val minutes = task.frequency?.toIntOrNull()
        val coin = DialogAction.WalletSelection.WalletDialogModel(merchantUuid = task.walletUuid, currency = task.currency, currencyName = task.currency)
        state.update {
            it.copy(
                screenTitle = R.string.settings_business_settings_edit_address,
                addButtonSubtitle = R.string.settings_business_settings_edit_address,
                screenType = AddressScreenType.EDIT,
                selectedCoin = coin,
                selectedNetwork = PriceItem(code = task.networkId, name = task.network),
                address = ModifierColors(task.address.orEmpty()),
                amount = ModifierColors(task.amount.orEmpty()),
                minimumAmount = ModifierColors(task.minimumBalance.orEmpty()),
                isAlwaysSendMaxBalance = task.isEnabled == true,
                isNotificationsSendToEmailEnabled = task.notifyOnEmail == true,
                possibleFrequencies = mapNetworkItems { frequency, _ -> frequency.minutes == minutes },
            )
        }
        getNetworksBySelectedCoin(coin)
    }

    fun onCurrencyClick() {
        dialogFlow.value = DialogAction.WalletSelection(
            walletFilters = DialogAction.WalletSelection.WalletFiltersDialogModel(walletTypeKey = AccountType.BUSINESS.value, isWithdrawable = true),
            onSelectClicked = ::onCurrencySelected,
        )
    }

    /** Another coin clears the network and loads the ones its wallet is paid out over. */
    private fun onCurrencySelected(wallet: DialogAction.WalletSelection.WalletDialogModel) {
        dialogFlow.value = null
        if (state.value.selectedCoin?.currency == wallet.currency && state.value.selectedCoin?.uuid == wallet.uuid) return
        state.update { it.copy(selectedCoin = wallet, availableNetworks = emptyList(), selectedNetwork = null, minMaxAmountPlaceholder = null) }
        getNetworksBySelectedCoin(wallet)
    }

    fun getNetworksBySelectedCoin(coinUiModel: DialogAction.WalletSelection.WalletDialogModel) {
        // The merchant UUID takes precedence over the plain UUID; when both are null, no request
        // is made and the state is left unchanged.
        val coinUuid = coinUiModel.merchantUuid ?: coinUiModel.uuid ?: return
        val data = GetNetworksByWalletUuidUseCaseData(
            uuid = coinUuid,
            walletType = AccountType.BUSINESS,
            networkType = OperationType.WITHDRAWAL,
            null
        )
        withdrawalRepository
                .execute(data, viewModelScope)
                .onEach { result ->
                    when (result) {
                        is Resource.ResourceState.Loading -> state.update { it.copy(isLoading = true) }
                        is Resource.ResourceState.Failure -> {
                            state.update { it.copy(isLoading = false) }
                            showMessage(result.error?.toUiText())
                        }
                        is Resource.ResourceState.ResourceSuccess -> {
                            val networkInfos = result.data
                            // A single network is picked automatically, otherwise the previous selection is kept if still offered
                            val networkToBeSelected = networkInfos
                                    .takeIf { it.size == 1 }
                                    ?.get(0)
                                    ?: networkInfos.find {
                                        // A previous selection is kept only if its code matches
                                        // an offered network; otherwise the selection and its
                                        // range become null.
                                        it.code == state.value.selectedNetwork?.code
                                    }
                            // The selection and its range are written in one update, so they never
                            // disagree.
                            state.update {
                                it.copy(
                                        isLoading = false,
                                        availableNetworks = networkInfos,
                                        selectedNetwork = networkToBeSelected,
                                        minMaxAmountPlaceholder = formatRange(networkToBeSelected)
                                )
                            }
                        }
                    }
                }
                .collectFlowWithDelay(networksRequestId)
    }

    fun onSelectNetwork(network: PriceItem) {
        state.update { it.copy(selectedNetwork = network, minMaxAmountPlaceholder = formatRange(network)) }
    }

    fun onAddressChange(address: String) {
        state.update { it.copy(address = ModifierColors(address), errors = it.errors?.copy(address = null)) }
    }

    /** Amounts keep at most 10 whole and 8 decimal digits. */
    @Suppress("UNUSED_PARAMETER")
    fun onAmountChange(value: String, context: Context) {
        state.update { it.copy(amount = ModifierColors(InputFieldComposables.truncateDecimal(10, 8, value)), errors = it.errors?.copy(amount = null)) }
    }

    fun onMinimumAmountChanged(value: String) {
        state.update { it.copy(minimumAmount = ModifierColors(InputFieldComposables.truncateDecimal(10, 8, value)), errors = it.errors?.copy(minAmount = null)) }
    }

    fun onAlwaysSendMaxBalanceClick(checked: Boolean) {
        state.update { it.copy(isAlwaysSendMaxBalance = checked) }
    }

    fun onNotificationsSendToEmailChanged(checked: Boolean) {
        state.update { it.copy(isNotificationsSendToEmailEnabled = checked) }
    }

    /** Sends the task to the server, which answers with the codes it asks for. */
    fun onSaveClick() {
        val form = state.value
        val frequency = form.possibleFrequencies.indexOfFirst { it.isSelectable }.takeIf { it >= 0 }?.let { WithdrawalFrequency.entries[it] }
        val request = ModifyPayoutTaskRequest(
            uuid = editedTask?.uuid,
            merchantWalletUuid = form.selectedCoin?.merchantUuid ?: form.selectedCoin?.uuid,
            networkCode = form.selectedNetwork?.code,
            address = form.address.value.trim(),
            periodMinutes = frequency?.minutes?.toString(),
            minAmount = form.minimumAmount.value.ifEmpty { null },
            amount = form.amount.value.ifEmpty { null }.takeUnless { form.isAlwaysSendMaxBalance },
            isSendNotification = form.isNotificationsSendToEmailEnabled,
            isFullWithdrawal = form.isAlwaysSendMaxBalance,
        )
        navigator.execute(ModifyPayoutTaskUseCaseData(request, form.screenType), viewModelScope)
            .onEach { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> state.update { it.copy(isLoading = true) }
                    is Resource.ResourceState.Failure -> {
                        state.update { it.copy(isLoading = false) }
                        showMessage(result.error?.toUiText())
                    }
                    is Resource.ResourceState.ResourceSuccess -> {
                        state.update { it.copy(isLoading = false) }
                        if (result.data.isEmpty()) sendEffect(Unit)
                        else effectDispatcher.handle(ConfirmAction.NeedConfirm(result.data), viewModelScope)
                    }
                }
            }
            .collectFlowWithDelay(paramsRequestId)
    }

    /** The code sheet was closed: its inputs go. */
    fun onConfirmationEvent(action: ConfirmAction) {
        effectDispatcher.handle(action, viewModelScope)
    }

    /**
     * Sends the typed codes. Gives the server's message when they are refused (empty when it gave
     * none), null when they passed: the task is saved and the screen goes back.
     */
    suspend fun onConfirmClick(codes: List<BatchItem>): String? {
        val result = with(effectDispatcher) {
            router.execute(Params(codes), viewModelScope).onConfirm { sendEffect(Unit) }
        }.first { it !is Resource.ResourceState.Loading }
        return (result as? Resource.ResourceState.Failure)?.let { it.error?.message.orEmpty() }
    }
}
