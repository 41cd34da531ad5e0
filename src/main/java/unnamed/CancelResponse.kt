/*
 * Serializable outcome of a cancel call carrying one success flag; equals and hashCode use only
 * that flag, and toString prints the short name from the SerialName.
 */
package unnamed

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName(
    "com.belvirel.basewhitelist.data.model.CancelResponseResultDto",
)
class CancelResponse(
    val success: kotlin.Boolean,
) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is CancelResponse) return false
        return success == other.success
    }

    override fun hashCode(): kotlin.Int = success.hashCode()

    override fun toString(): kotlin.String = "CancelResponseResultDto(success=$success)"
}
