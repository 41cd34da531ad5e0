/*
 * Holds a withdrawal record's fields, from amount and network to transaction id and the from and
 * to parts, under the JSON keys named in SerialName.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so missing keys decode to null. Amounts stay
 * strings, and created_at goes through ZonedDateTimeSerializer.
 */
@Serializable
data class WithdrawalCancelResultDto(
    @SerialName("uuid") val uuid: String? = null,
    @SerialName("amount") val amount: String? = null,
    @SerialName("commission") val commission: String? = null,
    @SerialName("address") val address: String? = null,
    @SerialName("network") val network: String? = null,
    @SerialName("currency") val currency: String? = null,
    @SerialName("payment_status") val paymentStatus: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("txid") val txId: String? = null,
    @SerialName("tx_url") val txUrl: String? = null,
    @SerialName("created_at") @Serializable(with = ZonedDateTimeSerializer::class) val createdAt: ZonedDateTime? = null,
    @SerialName("_from") val from: WithdrawalFrom? = null,
    @SerialName("_to") val to: WithdrawalTo? = null,
    @SerialName("v") val v: String? = null
)
