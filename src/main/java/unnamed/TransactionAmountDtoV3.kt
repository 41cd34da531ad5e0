package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A transaction amount as sent: the value in the wallet's currency and its equivalent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionAmountDtoV3")
data class TransactionAmountDtoV3(
    val value: String? = null,
    val currency: TransactionCurrencyDtoV3? = null,
    val equivalent: TransactionEquivalentDtoV3? = null,
)
