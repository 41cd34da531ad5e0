package unnamed

/** The whitelisted addresses to take off the whitelist, by their id on the server. */
data class DeleteAddressesParams(val addresses: List<String>)
