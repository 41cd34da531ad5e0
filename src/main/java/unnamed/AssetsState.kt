/*
 * Holds what the assets screen draws: allocation slices, loading flag, search text and account
 * type.
 */
package unnamed

/**
 * The defaults mean no data yet.
 */
data class AssetsState(
    val assetsAllocation: List<AssetAllocationItem>? = null,
    val isLoading: Boolean = false,
    val search: String = "",
    val walletType: AccountType? = null,
) {
    /**
     * The output is labelled State, not AssetsState.
     */
    override fun toString(): String =
        "State(assetsAllocation=$assetsAllocation, isLoading=$isLoading, search=$search, walletType=$walletType)"
}
