package unnamed

import com.belvirel.corenavigation.Screen

/** What the payment accuracy screen tells its view model. */
sealed interface PaymentAccuracyEvent {
    /** The screen opened for the merchant of [config]. */
    data class ScreenStarted(val config: Screen.PaymentAccuracy) : PaymentAccuracyEvent
}
