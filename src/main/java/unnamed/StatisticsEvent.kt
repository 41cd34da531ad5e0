/*
 * Events for the merchant statistics screen: start with optional config, date filter dialog
 * request, retry.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface StatisticsEvent {
    data class ScreenStarted(
        val config: Screen.MerchantStatistics?,
    ) : StatisticsEvent

    data object ShowDateFilterDialogClicked : StatisticsEvent

    data object Retry : StatisticsEvent
}
