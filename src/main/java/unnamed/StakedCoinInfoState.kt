package unnamed

/**
 * The staked coin info screen (StakingScreens): the coin of the screen ([coinId]), the personal
 * wallet of that coin whose staking transactions are listed ([userWalletUuid]) and the coin's
 * staking info (v2/staking/wallet-info) once the server has answered.
 */
data class StakedCoinInfoState(
    val isLoading: Boolean = true,
    val coinId: String? = null,
    val userWalletUuid: String? = null,
    val coinInfo: CoinInfo? = null,
) {
    /** What is staked of the coin ([holdings]) and the reward to claim ([rewards]), in [currency]. */
    data class CoinInfo(val name: String?, val currency: String?, val holdings: String?, val rewards: String?)
}
