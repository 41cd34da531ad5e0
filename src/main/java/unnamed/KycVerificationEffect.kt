package unnamed

/** The KYC verification screen's one-off actions. */
sealed interface KycVerificationEffect {
    /** The verification was approved: the screen closes. */
    data object Close : KycVerificationEffect
}
