package unnamed

/** A row of the transactions history: a date heading, or a transaction under it. */
sealed class HistoryListItem : KeyedItem {

    data class Date(val date: String) : HistoryListItem() {
        override val key: String
            get() = "date:$date"
    }

    data class Transaction(val transaction: TransactionModel) : HistoryListItem() {
        override val key: String
            get() = "transaction:${transaction.uuid ?: System.identityHashCode(transaction)}"
    }
}
