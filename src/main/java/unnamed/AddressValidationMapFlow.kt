/*
 * Turns each withdrawal UI state into a validation Input for the downstream collector, or null
 * when the address is empty or the currency or network code is missing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AddressValidationMapFlow(
    private val downstream: FlowCollector<Input?>,
) : FlowCollector<WithdrawalUiState> {
    override suspend fun emit(value: WithdrawalUiState) {
        with (value) {
            val currencyCode = currency?.code
            val networkCode = network?.code
            // A null is still emitted, so downstream learns when the input becomes incomplete.
            val newInput = if (address.value.isEmpty() || currencyCode == null || networkCode == null) null else Input(
                address.value,
                currencyCode,
                networkCode
            )
            downstream.emit(value = newInput)
        }
    }
}
