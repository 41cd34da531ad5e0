package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddEditAddressAutoWithdrawalViewModel(
    private val withdrawalRepository: CountryRegionUseCase,
    private val navigator: ChannelLoader,
    private val router: ResponseErrorHandler,
    private val effectDispatcher: ConfirmationDelegate
) : BaseEffectViewModel<AddAddressState, Any, Effect>(),
    ConfirmationHandler by effectDispatcher {
    val state: MutableStateFlow<AddAddressState> = MutableStateFlow(
        AddAddressState(
            networkItems = mapNetworkItems { _, _ -> false }
        )
    )

    val uiState: StateFlow<AddAddressState> = state.asStateFlow()
    /**
     * Each instance takes its own id from the shared counter, so this one is always distinct from
     * paramsRequestId.
     */
    private val networksRequestId = IdGenerator.counter.getAndIncrement()
    private val paramsRequestId = IdGenerator.counter.getAndIncrement()

    private fun formatRange(networkInfo: NetworkInfo?): String? =
        networkInfo?.run {
            val min = minAmount
            val max = maxAmount

            // A range such as "min - max" is shown only when both bounds are present.
            if (min != null && max != null) {
                "${AppUtils.formatDouble(min).normalizeDecimal()} - ${AppUtils.formatDouble(max).normalizeDecimal()}"
            } else null
        }

    private companion object {
        private const val ITEM_SHAPE = 60
    }

    /**
     * Items follow the order of NetworkUiModel.entries, and a click reports its position in that
     * order through paramsRequestId.
     */
    private fun mapNetworkItems(isSelected: (network: NetworkUiModel, index: Int) -> Boolean) =
            NetworkUiModel
                    .entries
                    .mapIndexed { index, network ->
                        NetworkListItem(
                                isSelected = isSelected.invoke(network, index),
                                networkType = network.type,
                                shape = ITEM_SHAPE.roundedCornerShape,
                                clickListener = NetworkClickListener { effectDispatcher.handle(ConfirmAction(paramsRequestId, UiInput(index)), Dispatchers.Main) }
                        )
                    }


    fun getNetworksBySelectedCoin(coinUiModel: WalletUiModel) {
        // The merchant UUID takes precedence over the plain UUID; when both are null, no request
        // is made and the state is left unchanged.
        val coinUuid = coinUiModel.merchantUuid ?: coinUiModel.uuid ?: return
        val data = NetworksByWalletUuidUseCaseData(
            uuid = coinUuid,
            walletType = AccountType.BUSINESS,
            networkType = TransactionType.PAYOUT,
            null
        )
        withdrawalRepository
                .networksFor(data, viewModelScope)
                .onRunning { state.update { it.copy(isLoading = true) } }
                .onFailure { errorMessage ->
                    state.update { it.copy(isLoading = false) }
                    showMessage(errorMessage.toUiText())
                }
                .onSuccess { networkInfos ->
                    // A single network is picked automatically, otherwise the previous selection is kept if still offered
                    val networkToBeSelected = networkInfos
                            .takeIf { it.size == 1 }
                            ?.get(0)
                            ?: networkInfos.find {
                                // A previous selection is kept only if both its name and
                                // description match an offered network; otherwise the selection
                                // and its range become null.
                                it.name == state.value.selectedNetwork?.name &&
                                        it.description == state.value.selectedNetwork?.description
                            }
                    // The selection and its range are written in one update, so they never
                    // disagree.
                    state.update {
                        it.copy(
                                isLoading = false,
                                availableNetworks = networkInfos,
                                selectedNetwork = networkToBeSelected,
                                networkRange = formatRange(networkToBeSelected)
                        )
                    }
                }
                .collectInViewModel(id = networksRequestId)
    }


}
