package unnamed

import com.belvirel.corenavigation.Screen

sealed interface WithdrawalSummaryEvent {
    /** The withdrawal the form sent to the summary screen. */
    data class ConfigEvent(val summary: Screen.WithdrawalSummary) : WithdrawalSummaryEvent
}
