package unnamed

import java.time.LocalTime

/**
 * The wallet transaction list request as the list endpoints take it (the calls ApiCaller makes).
 * Without a startDate no range is sent, even if endDate is set; the start covers its whole day
 * from LocalTime.MIN and the end runs to LocalTime.MAX, joined as "start,end" in UTC.
 */
fun WalletTransactionsRequest.toRequestFilter(): WalletTransactionsQuery {
    val dateTimeRange = startDate?.let { start ->
        val end = endDate?.combineDateTime(LocalTime.MAX)?.formatToUTC().orEmpty()
        "${start.combineDateTime(LocalTime.MIN).formatToUTC()},$end"
    }
    return WalletTransactionsQuery(
        cursor = cursor,
        uuid = uuid,
        search = search,
        type = type,
        userWallet = userWallet,
        dateTimeRange = dateTimeRange,
        currency = currency
    )
}

/** Same date-range rules as toRequestFilter, for the trade wallet list. */
fun WalletTransactionsRequest.toQueryFilter(): WalletTransactionsQuery = toRequestFilter()
