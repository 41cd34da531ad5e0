package unnamed

/** The whitelisted address shown on its details screen; null until the navigation arguments are read. */
data class AddressDetailsState(val details: SectionModel? = null)
