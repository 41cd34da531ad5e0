/*
 * Serializable result of a withdrawal code check; each field is nullable with a null default, so
 * missing keys decode to null.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes every key, so Kotlin renames such as travelRuleId leave the format unchanged;
 * the cancel deadline is decoded by ZonedDateTimeSerializer.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.WithdrawalCheckCodeResult")
public data class WithdrawalCheckCodeResult(
    @SerialName("uuid")
    val uuid: String? = null,
    @SerialName("payment_status")
    val paymentStatus: String? = null,
    @SerialName("balance")
    val balance: String? = null,
    @SerialName("max_time_from_cancel")
    @Serializable(with = ZonedDateTimeSerializer::class)
    val maxTimeFromCancel: ZonedDateTime? = null,
    @SerialName("transaction_uuid")
    val transactionUuid: String? = null,
    @SerialName("travel_rule_transaction_id")
    val travelRuleId: String? = null
)
