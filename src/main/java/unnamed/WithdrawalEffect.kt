package unnamed

import com.belvirel.corenavigation.Screen

/** What the withdrawal form asks its navigator to do. */
sealed interface WithdrawalEffect {
    /** Opens the summary of the filled-in withdrawal. */
    data class ShowSummary(val screen: Screen.WithdrawalSummary) : WithdrawalEffect

    /** Opens the wallet picker. */
    data class ShowWallets(val selection: DialogAction.WalletSelection) : WithdrawalEffect
}
