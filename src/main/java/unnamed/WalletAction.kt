/*
 * Actions sent from the wallet screen; only ReceiveViaClicked carries data, an optional ramp name.
 */
package unnamed

sealed interface WalletAction {

    data class ReceiveViaClicked(val rampName: String?) : WalletAction

    data object GenerateNewAddressClicked : WalletAction

    data object ShowQrClicked : WalletAction

    data object WalletSelectClicked : WalletAction

    data object OpenKycClicked : WalletAction
}
