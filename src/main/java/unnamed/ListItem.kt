package unnamed

/**
 * Each row's key is its date text or its payment's key.
 */
interface ListItem : KeyedItem {

    data class DateHeader(
        val dayMonthYear: String,
    ) : ListItem {
        override val key: String get() = dayMonthYear
    }

    data class Payment(
        val data: WalletPaymentUiModel,
    ) : ListItem {
        override val key: String get() = data.key
    }
}
