package unnamed

import com.belvirel.corenavigation.Screen

/** What the trading overview asks its navigator to open. */
sealed interface TradingOverviewEffect {
    /** Deposit to the trade account: a transfer into it. */
    data object Deposit : TradingOverviewEffect
    data class Send(val screen: Screen.Withdrawal) : TradingOverviewEffect
    data class Assets(val screen: Screen.Assets) : TradingOverviewEffect
}
