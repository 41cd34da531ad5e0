package unnamed

/** The recipient [address] of a withdrawal in [currency] over [network], to check against the trusted list. */
data class CheckTrustedAddressUseCaseData(
    val address: String,
    val currency: String,
    val network: String,
)
