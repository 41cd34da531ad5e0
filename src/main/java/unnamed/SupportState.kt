package unnamed

/**
 * State of the support screen held by [SupportViewModel2]; it starts and stays [Initial].
 */
sealed interface SupportState {
    data object Initial : SupportState
}
