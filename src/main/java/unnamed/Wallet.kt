package unnamed

/**
 * The wallet the staking form stakes from: its coin (code, name, network, icon), the decimals the
 * amount may have, and, once picked from the wallet list, its uuid ([address]) and balance.
 */
data class Wallet(
    val decimals: Int,
    val currency: String? = null,
    val name: String? = null,
    val network: String? = null,
    val icon: String? = null,
    val address: String? = null,
    val balance: String? = null,
)
