package unnamed

/** The picked wallet as one side of the convert, with the pair's limits and the decimals to keep. */
fun DialogAction.WalletSelection.WalletDialogModel.toWalletInfo(min: String?, max: String?, precision: Int?): ConvertValue.WalletInfo =
    ConvertValue.WalletInfo(
        currencyIconUrl = currencyIconUrl,
        currency = currency,
        balance = balance,
        decimalLimit = precision,
        min = min,
        max = max,
        rate = rate,
    )

/** The same side with the limits and decimals of another pair. */
fun ConvertValue.WalletInfo.withPairInfo(precision: Int?, min: String?, max: String?): ConvertValue.WalletInfo =
    copy(decimalLimit = precision, min = min, max = max)
