/*
 * An input pair for recreating a wallet address, where either field may be null.
 */
package unnamed

internal data class RecreateWalletAddressUseCaseData(
    val walletUuid: String?,
    val networkCode: String?,
)
