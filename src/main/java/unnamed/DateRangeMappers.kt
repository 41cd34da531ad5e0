/*
 * Maps wallet request and response models into query and DTO shapes. The two query builders turn
 * an optional start and end date into one comma-joined date-time range string. The payout and
 * wallet mappers copy fields across one to one. toGroupedDto runs toTransactionDto over each
 * wallet item.
 */
package unnamed

import java.time.LocalTime

object DateRangeMappers {

    fun toRequestFilter(request: WalletTransactionsRequest): WalletTransactionsQuery {
        // Without a start date there is no range at all, even if an end date is set. Otherwise the
        // start is pinned to the first instant of its day (LocalTime.MIN) and the end to the last
        // (LocalTime.MAX), so both whole days fall inside the range.
        val dateTimeRange = request.startDate?.let { startDate ->
            val start = DateTimeFormats.format(DateTimeFormats.combineDateTime(startDate, LocalTime.MIN))
            val end = request.endDate?.let {
                DateTimeFormats.format(DateTimeFormats.combineDateTime(it, LocalTime.MAX))
            }
            StringJoiner.concat(start, ",", end)
        }
        return WalletTransactionsQuery(
            cursor = request.cursor,
            uuid = request.uuid,
            search = request.search,
            type = request.type,
            userWallet = request.userWallet,
            dateTimeRange = dateTimeRange,
            currency = request.currency
        )
    }

    fun toPayoutDto(payout: TransactionPayout) =
        PayoutRequest(
            cursor = payout.cursor,
            uuid = payout.uuid,
            search = payout.search,
            type = payout.type,
            userWallet = payout.userWallet,
            dateTimeRange = payout.dateTimeRange,
            currency = payout.currency,
            status = payout.status,
            bank = payout.bank,
            account = payout.account,
            beneficiary = payout.beneficiary
        )

    fun toTransactionDto(wallet: WalletDto2): CoinList {
        return CoinList(2, wallet.isManualConvertAvailable, wallet.isPaymentAvailable,
            wallet.isReceivable, wallet.isStakeAvailable, wallet.isTransferable, wallet.isWithdrawable,
            wallet.currencyDecimal, wallet.uuid, wallet.balance, wallet.balanceEquivalent, wallet.currency,
            wallet.currencyIcon, wallet.currencyName, wallet.equivalentCurrencyCode, wallet.equivalentCurrencySymbol,
            wallet.hold, wallet.holdEquivalent, wallet.percentageAllocation, wallet.currencyHex, wallet.rate
        )
    }

    fun toGroupedDto(profile: ProfileDto): WalletsDto? {
        // If data or its items are null, items stays null rather than becoming an empty list;
        // totals behaves the same way.
        val items = profile.data?.items?.map {
            toTransactionDto(it)
        }
        val totals = profile.data?.totals?.toDto()
        // The result is null only when profile.data is null, and otherwise it is a WalletsDto even
        // when items or totals are null.
        return profile.data?.let {
            WalletsDto(items, totals)
        }
    }

    /**
     * Same date-range rules as toRequestFilter, for the trade wallet list.
     */
    fun toQueryFilter(request: WalletTransactionsRequest): WalletTransactionsQuery {
        val dateTimeRange = request.startDate?.let { startDate ->
            val start = DateTimeFormats.format(DateTimeFormats.combineDateTime(startDate, LocalTime.MIN))
            val end = request.endDate?.let {
                DateTimeFormats.format(DateTimeFormats.combineDateTime(it, LocalTime.MAX))
            }
            StringJoiner.concat(start, ",", end)
        }
        return WalletTransactionsQuery(
            cursor = request.cursor,
            uuid = request.uuid,
            search = request.search,
            type = request.type,
            userWallet = request.userWallet,
            dateTimeRange = dateTimeRange,
            currency = request.currency
        )
    }

}
