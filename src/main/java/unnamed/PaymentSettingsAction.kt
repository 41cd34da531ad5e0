/*
 * Lists the actions a payment settings screen can emit: seven data-free clicks plus start and
 * dispose lifecycle events.
 */
package unnamed

sealed interface PaymentSettingsAction {
    data object ApiIntegrationOverviewClicked : PaymentSettingsAction
    data object CreateApiIntegrationClicked : PaymentSettingsAction
    data object ConfirmDomainClicked : PaymentSettingsAction
    data object CoinSettingsClicked : PaymentSettingsAction
    data object AutoConvertClicked : PaymentSettingsAction
    data object SourceOfRateClicked : PaymentSettingsAction
    data object PaymentAccuracyClicked : PaymentSettingsAction
    /**
     * Only this start event carries data, a uuid that may be null.
     */
    data class ScreenStarted(val uuid: String?) : PaymentSettingsAction
    data object ScreenDisposed : PaymentSettingsAction
}
