/*
 * Sealed set of events a transaction-details screen emits: start with an optional config, resume,
 * pause, and clicks on a detail's icon or URL or the main button.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface ScreenEvent {
    data class ScreenStarted(
        val config: Screen.TransactionDetails?
    ) : ScreenEvent

    data object ScreenResumed : ScreenEvent
    data object ScreenPaused : ScreenEvent

    data class DetailIconClicked(
        val detail: Detail
    ) : ScreenEvent

    data class DetailUrlClicked(
        val detail: Detail
    ) : ScreenEvent

    data class MainButtonClicked(
        val type: LinkModel.Type?
    ) : ScreenEvent
}
