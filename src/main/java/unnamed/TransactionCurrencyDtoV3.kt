/*
 * Serializable holder for a nullable currency code, using a fixed serial name instead of the class
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionCurrencyDtoV3")
data class TransactionCurrencyDtoV3(
    val code: String?
)
