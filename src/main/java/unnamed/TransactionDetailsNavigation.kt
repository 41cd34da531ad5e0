package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigator of the transaction details: a link of the transaction in the web view, the form that
 * unlocks a held transaction, and the result of a withdrawal.
 */
interface TransactionDetailsNavigation : NavigableView<Screen.TransactionDetails> {
    fun openWebView(config: Screen.WebView)

    fun openUnlockTransaction(config: Screen.UnlockTransaction)

    fun openWithdrawalResult(config: Screen.WithdrawalResult)
}
