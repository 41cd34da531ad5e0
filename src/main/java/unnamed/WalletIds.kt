package unnamed

/** The transaction each wallet of a transfer's answer got, by wallet. */
data class WalletIds(
    val personal: String?,
    val p2p: String?,
    val business: String?,
    val trade: String?,
)
