/*
 * Serializable transaction metadata with nullable state, icon and message; buttons decode to an
 * empty list when the field is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionMetaDataDtoV3")
data class TransactionMetaDataDtoV3(
    val state: String?,
    val icon: String?,
    val message: TransactionIcon?,
    val buttons: List<TransactionButton> = listOf()
)
