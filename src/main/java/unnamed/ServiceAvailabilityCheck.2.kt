/*
 * Opens transfer when the wallet state allows it, otherwise shows a service-unavailable message.
 */
package unnamed

import com.belvirel.bundle.R

internal class ServiceAvailabilityCheck(private val receiver: TradingOverviewViewModel) : () -> Unit {
    override fun invoke() {
        // Requires the current state to be a WalletState; otherwise the cast throws.
        if ((((receiver).uiState.state.value as WalletState).isTransferAvailable)) {
            (receiver).sendEffect(OpenTransferEffect)
        } else {
            (receiver).showMessage(StringResources.resource(R.string.ui_errors_service_unavailable))
        }
    }
}
