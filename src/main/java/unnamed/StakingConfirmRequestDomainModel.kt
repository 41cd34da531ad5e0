/*
 * Staking confirmation request data; every field is nullable and defaults to null.
 */
package unnamed

data class StakingConfirmRequestDomainModel(
    val userWalletUuid: String? = null,
    val amount: String? = null,
    val witnessAddress: String? = null,
    val periodDays: Int? = null,
    val periodUuid: String? = null,
    val apr: Double? = null,
)
