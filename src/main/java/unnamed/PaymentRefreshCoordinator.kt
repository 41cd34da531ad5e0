package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Fetches the payment a details sheet shows, as the payment list (v2/merchant/payment/list) has
 * it, each time the sheet starts or resumes. [payments] gets the payment, or null when the list
 * failed or no longer holds it.
 */
class PaymentRefreshCoordinator(
    private val repository: ReportMapper,
) {
    private val refreshed = MutableSharedFlow<WalletPaymentModel?>(replay = 1)
    val payments: SharedFlow<WalletPaymentModel?> = refreshed.asSharedFlow()

    suspend fun startHandlingPaymentRefresh(paymentUuid: String?) {
        val uuid = paymentUuid ?: return
        val page = repository.fetch(PaymentsFilter())
        refreshed.emit((page as? PagingResult.Page)?.items?.firstOrNull { it.uuid == uuid })
    }
}
