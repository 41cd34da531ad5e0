package unnamed

/**
 * The KYC block of the awards: the verification status and the server's message about it.
 */
data class KycModel(
    val message: String? = null,
    val status: KycStatus? = null,
)
