/*
 * Serializable transaction details in which every field is optional and defaults to null.
 * Snake_case JSON names map onto camelCase properties, and ZonedDateTimeSerializer parses
 * maxTimeFromCancel.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionDataDtoV3")
data class TransactionDataDtoV3(
    val network: NetworkDto? = null,
    @SerialName("txid")
    val txId: String? = null,
    @SerialName("tx_url")
    val txUrl: String? = null,
    val comment: String? = null,
    val to: String? = null,
    val memo: String? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerialName("max_time_from_cancel")
    val maxTimeFromCancel: ZonedDateTime? = null,
    val from: String? = null,
    @SerialName("received_to")
    val receivedTo: String? = null,
)
