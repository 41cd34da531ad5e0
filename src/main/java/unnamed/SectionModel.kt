package unnamed

/** A whitelisted withdrawal address as the address whitelist lists it. */
data class SectionModel(
    val id: String,
    val address: String?,
    val network: String?,
)
