package unnamed

import java.time.ZonedDateTime

/**
 * A transaction of an account's list as the screens show it (the history screen, the personal
 * account's last transactions). Each kind of transaction overrides the values it has; the others
 * stay null.
 */
abstract class TransactionModel : TimestampedSource() {
    open val direction: TransactionDirection? = null
    open val amount: String? = null
    open val apr: String? = null
    open val amountEquivalent: String? = null
    open val comment: String? = null
    open val commission: String? = null
    open val convertOrder: OrderInfo? = null
    open val autoConvert: OrderInfo? = null
    open val createdAt: ZonedDateTime? = null
    open val merchantName: String? = null
    open val currencyCode: String? = null
    open val launchDate: ZonedDateTime? = null
    open val equivalentCurrencySymbol: String? = null
    open val forOperation: String? = null
    open val isError: Boolean? = null
    open val networkCode: String? = null
    open val to: String? = null
    open val from: String? = null
    open val txUrl: String? = null
    open val txId: String? = null
    open val transferId: String? = null
    open val type: TransactionType3? = null
    open val uuid: String? = null
    open val isLocked: Boolean? = null
    open val isFailedAml: Boolean? = null
    open val isCanceled: Boolean? = null
    open val maxTimeFromCancel: ZonedDateTime? = null
    open val memo: String? = null
    open val orderId: String? = null
    open val systemReason: String? = null
    open val recurrence: RecurrenceModel? = null

    /** The time the history groups the transaction by. */
    fun dateTime(): ZonedDateTime? = createdAt
}
