package unnamed

import com.belvirel.corenavigation.Screen

/**
 * One-shot events of the payment details sheet, which PaymentDetailsDialog routes out to its
 * caller's navigation and dialog handlers.
 */
sealed interface PaymentDetailsEvent {
    data class OpenWebhookLogs(val screen: Screen.WebhookLogs) : PaymentDetailsEvent

    data class OpenWebView(val screen: Screen.WebView) : PaymentDetailsEvent

    data class ShowDialog(val action: DialogAction) : PaymentDetailsEvent
}
