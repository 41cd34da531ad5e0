/*
 * Flattens one TimestampedSource into the WalletTransactionUiModel the rows use, reading the
 * amount, the data and the type through the source's own accessors.
 */
package unnamed

/**
 * Maps a transaction of the v3 list to the row model the screens draw; values the v3 list does
 * not carry stay null.
 */
object TransactionItemMapper {
    fun map(source: TimestampedSource): WalletTransactionUiModel {
        // A source that is not a TransactionModelV3 still maps, but its createdAt and uuid come
        // out null.
        val model = source as? TransactionModelV3
        // This value supplies the amount, its equivalent and both currency codes; when it is null
        // all four stay null.
        val amount = source.getTimeZoneInfo()
        // This value supplies the comment, network code, addresses, tx url and id, cancel time and
        // memo, each null when it is null.
        val data = source.getPattern()
        // Fields set to a literal null are never filled by this mapper, whatever the source holds.
        return WalletTransactionUiModel(
            direction = null,
            amount = amount?.value,
            apr = null,
            amountEquivalent = amount?.equivalent?.value,
            comment = data?.comment,
            amountUsd = null,
            commission = null,
            convertOrder = null,
            autoConvert = null,
            createdAt = model?.v3createdAt,
            merchantName = null,
            currencyCode = amount?.currency?.code,
            launchDate = null,
            equivalentCurrencyCode = amount?.equivalent?.currency?.code,
            equivalentCurrencySymbol = null,
            forOperation = null,
            isError = null,
            networkCode = data?.network?.code,
            to = data?.to,
            from = data?.from,
            receivedTo = data?.receivedTo,
            txUrl = data?.txUrl,
            txId = data?.txId,
            transferId = null,
            type = source.getRange(),
            uuid = model?.v3uuid,
            recurringPaymentName = null,
            isLocked = null,
            isFailedAml = null,
            isCanceled = null,
            maxTimeFromCancel = data?.maxTimeFromCancel,
            memo = data?.memo,
            orderId = null,
            counterparty = null,
            systemReason = null,
            recurrence = null,
        )
    }
}
