package unnamed

/**
 * State of the support screen held by [SupportChannelViewModel]; it starts and stays [Initial].
 */
sealed interface SupportState {
    data object Initial : SupportState
}
