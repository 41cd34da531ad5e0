/*
 * Payment history rows: date headers and payments; a header's key is its date text.
 */
package unnamed

interface PaymentHistoryItem : KeyedItem {

    data class DateHeader(
        val dayMonthYear: String,
    ) : PaymentHistoryItem {
        override val key: String get() = dayMonthYear
    }

    data class Payment(
        val data: WalletPaymentUiModel,
    ) : PaymentHistoryItem {
        override val key: String get() = data.key
    }
}
