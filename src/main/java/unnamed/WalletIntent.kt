/*
 * A closed set of intents: a delete click carrying a nullable item, and scroll end reached.
 */
package unnamed

sealed interface WalletIntent {
    data class DeleteWalletClicked(val itemModel: SingleSecureWalletUiModel?) : WalletIntent
    data object ScrollEndReached : WalletIntent

}
