/*
 * Pairs a nullable iconId with a UiText.Res title as an immutable value with data class equality.
 */
package unnamed

data class WalletTransactionModelMethod(
    val iconId: Int?,
    val title: UiText.Res
)
