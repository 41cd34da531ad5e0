package unnamed

/**
 * The trade account's fee levels; [pagination] is the current level, whose step the next page
 * follows.
 */
data class Fees(
    val pagination: TariffStepModel? = null,
)
