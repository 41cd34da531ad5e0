/*
 * Events for the merchant API settings screen; the start event's config may be null.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface SettingsEvent {
    data object RegeneratePaymentButtonClicked: SettingsEvent
    data class ScreenStarted(val config: Screen.SettingsMerchantApiIntegration?): SettingsEvent
}
