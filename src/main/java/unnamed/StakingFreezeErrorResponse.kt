/*
 * Serializable error body for a staking freeze request. message, the state code and the nested
 * errors may each be null, and errors defaults to null when absent.
 */
package unnamed

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.belvirel.bundle.data.network.model.error.StakingFreezeErrorResponse")
class StakingFreezeErrorResponse(
    val message: String?,
    val state: kotlin.Int?,
    val errors: StakingFreezeErrors? = null,
) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is StakingFreezeErrorResponse) return false
        return message == other.message &&
            state == other.state &&
            errors == other.errors
    }

    override fun hashCode(): kotlin.Int {
        // Starts from message and folds in state and errors.message with factor 31; any null
        // counts as 0.
        var r = message?.hashCode() ?: 0
        r = 31 * r + (state?.hashCode() ?: 0)
        r = 31 * r + (errors?.message?.hashCode() ?: 0)
        return r
    }

    override fun toString(): kotlin.String =
        "StakingFreezeErrorResponse(message=" +
            message +
            ", state=" +
            state +
            ", errors=" +
            errors +
            ")"
}
