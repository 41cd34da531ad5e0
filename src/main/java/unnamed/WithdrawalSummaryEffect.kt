package unnamed

import com.belvirel.corenavigation.Screen

sealed interface WithdrawalSummaryEffect {
    /** The withdrawal is done; the result screen shows its outcome. */
    data class Finish(val result: Screen.WithdrawalResult) : WithdrawalSummaryEffect
}
