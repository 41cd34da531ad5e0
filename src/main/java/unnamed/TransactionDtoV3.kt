package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One transaction of the v3 lists: its type keyword ("payment", "payout", "transfer", ...), the
 * signed amount with its equivalent, the time, the network data and the state with its message
 * and buttons. Every field defaults to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.walletTransactons.TransactionDtoV3")
data class TransactionDtoV3(
    val type: String? = null,
    val uuid: String? = null,
    val amount: TransactionAmountDtoV3? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerialName("created_at")
    val createdAt: ZonedDateTime? = null,
    val data: TransactionDataDtoV3? = null,
    val metadata: TransactionMetaDataDtoV3? = null,
)
