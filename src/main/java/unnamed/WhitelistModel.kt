package unnamed

/** One whitelisted IP address of the API whitelist. */
data class WhitelistModel(val ip: String)
