package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The equivalent of a transaction amount in the user's equivalent currency.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionEquivalentDtoV3")
data class TransactionEquivalentDtoV3(
    val value: String? = null,
    val currency: TransactionCurrencyDtoV3? = null,
)
