package unnamed

import java.time.LocalDate

/**
 * What one page of a merchant's payments is asked for with: the merchant, the payment types and
 * statuses, a date range (both days from their start), a search text, a currency and the cursor of
 * the page. Null leaves that filter out.
 */
data class PaymentsFilter(
    val merchant: String? = null,
    val paymentTypes: List<String>? = null,
    val paymentStatuses: List<String?>? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val search: String? = null,
    val currency: String? = null,
    val cursor: String? = null,
)
