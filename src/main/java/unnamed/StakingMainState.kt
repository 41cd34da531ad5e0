package unnamed

/**
 * The staking overview (MyHoldingsScreen): the user's totals and staked coins ([Data.summary]) and
 * the offers; [data] is null until the server answers.
 */
data class StakingMainState(
    val isLoading: Boolean = true,
    val data: Data? = null,
) {
    /** How many coins the user has staked. */
    val stakedCoinsCount: Int get() = data?.summary?.stakings?.size ?: 0

    data class Data(val summary: Summary?, val offers: List<Offer>?)

    /** The user's staked total and cumulative rewards in [currency], and the coins staked. */
    data class Summary(val currency: String?, val totalAmount: String?, val totalRewards: String?, val stakings: List<StakedCoin>?)

    data class StakedCoin(val currencyCode: String, val iconUrl: String?, val staked: String?)

    /** A coin the exchange stakes; [id] is its currency code, [progress] what is filled of it (none sent). */
    data class Offer(val id: String, val imageUrl: String?, val title: String?, val progress: Float?)
}
