/*
 * One callback class serves several screens. The kind chosen at construction picks a branch,
 * receiver is cast to the view model that branch expects, and the argument is cast to that
 * branch's input type. Branches 0, 1, 4 and the default wrap the value in an event or action,
 * forward it and return Unit. Branch 2 returns a Boolean, and branch 3 rewrites the
 * payment-by-link input list. A receiver or value of the wrong type throws ClassCastException.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.update

/**
 * Single-argument callback whose action is chosen by [kind] and applied to [receiver].
 */
class DispatchLambda4(
    val receiver: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val target = receiver
        return when (kind) {
            0 -> {
                val event = SelectionEvent.ItemSelected(value as SelectionItem)
                (target as SelectionViewModel).onEvent(event)
                Unit
            }
            1 -> {
                val event = OptionsEvent.OptionSelected(value as OptionItem)
                (target as OptionsViewModel).onEvent(event)
                Unit
            }
            2 -> {
                val key = value as String
                val bundle = (target as BundleHolder).bundle
                // True when there is no bundle or the bundle lacks the key; for example, key "x"
                // with an empty bundle gives true.
                bundle == null || !(bundle as Bundle).containsKey(key)
            }
            3 -> {
                val currency = toCurrencyOption(value as CurrencyList.Item.Currency)
                val networks = currency.networks
                // A network is preselected only when the currency offers exactly one.
                val singleNetworkList = if (networks != null && networks.size == 1) networks else null
                // The list has exactly one element here, so single() returns it; with zero or
                // several networks, selectedNetwork stays null.
                val selectedNetwork = singleNetworkList?.single()
                val viewModel = target as PaymentByLinkViewModel
                // Index of the first Network input, or null when there is none, in which case the
                // network update is skipped.
                val networkIndex = viewModel.uiState.value.inputs
                    .indexOfFirst { it is PaymentByLinkInputs.Network }
                    .takeIf { it != -1 }
                val uiState = viewModel.uiState
                if (networkIndex != null) {
                    // update reruns this lambda if the state changed in the meantime; copying into
                    // a new ArrayList leaves the previous state's list untouched.
                    uiState.update { state ->
                        val inputs = ArrayList(state.inputs)
                        inputs[networkIndex] = (state.inputs[networkIndex] as PaymentByLinkInputs.Network)
                            .copy(networks ?: emptyList(), selectedNetwork)
                        state.copy(inputs = inputs)
                    }
                }
                // Searched in the state as it stands after the network update.
                val currencyIndex = uiState.value.inputs
                    .indexOfFirst { it is PaymentByLinkInputs.PaymentCurrency }
                    .takeIf { it != -1 }
                if (currencyIndex != null) {
                    uiState.update { state ->
                        val inputs = ArrayList(state.inputs)
                        inputs[currencyIndex] = (state.inputs[currencyIndex] as PaymentByLinkInputs.PaymentCurrency)
                            .copy(currency = currency)
                        state.copy(inputs = inputs)
                    }
                }
                Unit
            }
            4 -> {
                val action = InputAction.TextChanged(value as String)
                (target as InputViewModel).onAction(action)
                Unit
            }
            else -> {
                val action = ListAction.EntryClicked(value as ListEntry)
                (target as ListViewModel).handle(action)
                Unit
            }
        }
    }
}
