/*
 * Closed set of screen events for exhaustive when handling; only TransactionClicked carries data,
 * the tapped transaction's UI model.
 */
package unnamed

sealed interface ScreenAction {
	data object OpenTransferClicked : ScreenAction
	data object OpenSendClicked : ScreenAction
	data object TransactionDetailsDialogDismissed : ScreenAction
	data object ScreenStarted : ScreenAction
	data object RefreshPulled : ScreenAction

	data class TransactionClicked(val transaction: WalletTransactionUiModel) : ScreenAction
}
