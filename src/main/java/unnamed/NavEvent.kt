package unnamed

/**
 * One-shot events of the payment details sheet (WebHookLogs, WebViewRoute, ShowConfirmationDialog2),
 * which PaymentDetailsDialog routes out to its caller's navigation and dialog handlers.
 */
sealed interface NavEvent
