package unnamed

/**
 * Screen lifecycle events. Only Init carries data, the payment UUID.
 */
sealed interface ScreenEvent3 {
    data class Init(val paymentUuid: String) : ScreenEvent3

    data object ScreenPaused : ScreenEvent3

    data object ScreenResumed : ScreenEvent3
}
