/*
 * Holds optional wallet and staking transaction UUIDs, both null by default.
 */
package unnamed

internal data class CreateStakingUnfreezeData(
    val userWalletUuid: String? = null,
    val stakingTransactionUuid: String? = null,
)
