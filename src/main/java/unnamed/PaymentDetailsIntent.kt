/*
 * Payment details intents: Init carries the payment uuid; the screen pauses and resumes.
 */
package unnamed

sealed interface PaymentDetailsIntent {
    data class Init(val paymentUuid: String) : PaymentDetailsIntent

    data object ScreenPaused : PaymentDetailsIntent

    data object ScreenResumed : PaymentDetailsIntent
}
