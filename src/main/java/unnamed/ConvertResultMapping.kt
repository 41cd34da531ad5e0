package unnamed

/**
 * A convert order of the history as the app shows it. The answer holds no finishing time, so
 * finishedAt stays null; unknown status or type spellings give null.
 */
fun ConvertResult.toModel(): OrderInfo = OrderInfo(
    uuid = orderId,
    createdAt = createdAt,
    finishedAt = null,
    currencyFrom = convertCurrencyFrom,
    amountFrom = convertAmountFrom,
    currencyTo = convertCurrencyTo,
    amountTo = convertAmountTo,
    rate = currentRate,
    status = status?.let { ConvertStatus.fromValue(it) },
    convertType = type?.let { ConvertOrderType.fromValue(it) },
)
