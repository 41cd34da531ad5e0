package unnamed

/** The wallet as the wallet selection dialog lists it and hands it to the one who opened it. */
fun WalletDto2.toWalletDialogModel(): DialogAction.WalletSelection.WalletDialogModel =
    DialogAction.WalletSelection.WalletDialogModel(
        uuid = uuid,
        balance = balance,
        balanceEquivalent = balanceEquivalent,
        currency = currency,
        currencyDecimal = currencyDecimal,
        currencyIconUrl = currencyIcon,
        currencyName = currencyName,
        equivalentCurrencyCode = equivalentCurrencyCode,
        equivalentCurrencySymbol = equivalentCurrencySymbol,
        hold = hold,
        holdEquivalent = holdEquivalent,
        isManualConvertAvailable = isManualConvertAvailable,
        isPaymentAvailable = isPaymentAvailable,
        isReceivable = isReceivable,
        isStakeAvailable = isStakeAvailable,
        isTransferable = isTransferable,
        isWithdrawable = isWithdrawable,
        percentageAllocation = percentageAllocation,
        currencyHex = currencyHex,
        rate = rate,
    )
