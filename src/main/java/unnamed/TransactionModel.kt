package unnamed

import java.time.ZonedDateTime

/**
 * A transaction of a wallet's history as the history screen shows it: its id, type, amount with the
 * coin, and when it was made.
 */
abstract class TransactionModel : TimestampedSource() {
    abstract val uuid: String?
    abstract val type: TransactionType3?
    abstract val amount: String?
    abstract val currencyCode: String?
    abstract val createdAt: ZonedDateTime?

    /** The time the history groups the transaction by. */
    fun dateTime(): ZonedDateTime? = createdAt
}
