package unnamed

import com.belvirel.corenavigation.Screen

/** Opens the withdrawal result of a transaction whose travel-rule check needs nothing more. */
data class NavigateToWithdrawalResult(val screen: Screen.WithdrawalResult) : TransactionDetailsEffect
