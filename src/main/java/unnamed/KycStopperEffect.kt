package unnamed

/** The KYC stopper's one-off actions. */
sealed interface KycStopperEffect {
    /** The verification was approved: the stopper steps aside. */
    data object Close : KycStopperEffect
}
