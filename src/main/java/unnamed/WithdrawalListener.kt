package unnamed

import com.belvirel.corenavigation.Screen

/**
 * The navigator of the withdrawal result screen: a held withdrawal opens its unlock form, and
 * "send again" opens the send graph with the same asset.
 */
interface WithdrawalListener : NavigableView<Screen.WithdrawalResult> {
    fun navigateUnlockTransaction(screen: Screen.UnlockTransaction)

    fun navigateSend(asset: String?)
}
