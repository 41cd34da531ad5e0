package unnamed

/** Opens a transaction button's link. */
data class OpenExternalLink(val link: String) : TransactionDetailsEffect
