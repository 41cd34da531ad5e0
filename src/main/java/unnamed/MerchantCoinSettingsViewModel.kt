/*
 * Holds the merchant coin settings state and turns payments on or off for the selected coin
 * through the repository. changeSwitch checks the selected item first, then flips it in a copied
 * list right away and clears the selection and the disable alert. It then collects the repository
 * flow. On failure it restores the old isEnabled and shows the error; on success it settles the
 * commission and shows a success alert. The same mutable newList is shared by the optimistic write
 * and every later emission. Each emission republishes a fresh immutable copy of it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class MerchantCoinSettingsViewModel(
    private val merchantSettingsRepository: MerchantSettingsRepository,
    val router: FetchCoinsUseCase,
) : BaseEffectViewModel<CoinSettingsState, Nothing?, NavDestination>() {

    val _state = MutableStateFlow(CoinSettingsState())

    val stateFlow = _state.asStateFlow()

    fun changeSwitch() {
        val currentItem = stateFlow.value.currentSelectedItem
        val currentItemState = currentItem?.isEnabled
        val currentItemCodeCurrency = currentItem?.currencyCode
        val currentItemCodeNetwork = currentItem?.networkCode

        // Nothing happens unless an item is selected and has both an enabled state and a currency
        // code.
        if (currentItemState == null || currentItemCodeCurrency == null) return

        // A merchant uuid and a network code are also required before any request is sent.
        val uuid = stateFlow.value.uuid ?: return
        val network = currentItemCodeNetwork ?: return

        // Only one switch request may be pending at a time.
        val currencies = stateFlow.value.currencies
        if (currencies.any { it.isLoading }) return

        // Toggle the item right away and mark it as pending until the request finishes.
        val newList = ArrayList(currencies)
        // indexOf matches by data class equality, so it finds the entry equal to the selected
        // item.
        val index = currencies.indexOf(currentItem)
        // For example, an item with isEnabled=true becomes isEnabled=false with isLoading=true
        // until the result arrives.
        newList[index] = currentItem.copy(isEnabled = currentItemState.not(), isLoading = true)
        _state.update {
            it.copy(
                currencies = newList.toList(),
                showDisableAlert = false,
                currentSelectedItem = null
            )
        }

        // The request asks for the inverted value, the same value already shown in the list.
        merchantSettingsRepository
                .switchCoinPayments(
                    SwitchMerchantCoinSettingsPaymentsUseCaseData(
                        currencyCode = currentItemCodeCurrency,
                        merchantId = uuid,
                        networkCode = network,
                        isEnabled = !currentItemState
                    ),
                    viewModelScope,
                )
                .onEach { resource ->
                    when (resource) {
                        is ResourceState.Failure<String> -> {
                            // Roll the switch back to its previous state.
                            newList[index] = newList[index].copy(
                                isEnabled = currentItemState,
                                isLoading = false
                            )
                            // When the error has no text, textOrEmpty is used.
                            showMessage(
                                text = resource.error.textOrEmpty()
                            )
                        }
                        ResourceState.Loading -> Unit
                        is ResourceState.ResourceSuccess<Unit> -> {
                            // The commission is kept only if the item ended up enabled. For
                            // example, switching on with commission 5 keeps 5, and switching off
                            // sets it to 0.
                            newList[index] = newList[index].copy(
                                commission = if (newList[index].isEnabled == true) currentItem.commission else 0,
                                isLoading = false
                            )
                            showMessage(
                                text = R.string.coin_parameters_successfully_set.asStringValue(),
                                alertVariant = AlertVariant.SUCCESS,
                            )
                        }
                    }
                    // This also runs on Loading. Clearing isLoading on either result unblocks the
                    // next switch.
                    _state.update { it.copy(currencies = newList.toList()) }
                }.collectFlow()
    }
}
