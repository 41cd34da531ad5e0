package unnamed

fun buildTransactionItems(transaction: Transaction): List<TransactionItem> {
    val currencySuffix = UiText.fromString(" ${transaction.currency ?: ""}")
    return listOfNotNull(
        transaction.amount
            ?.let { TransactionItem.Amount(UiText.Text(it).plus(currencySuffix)) },
        transaction.description
            ?.let { TransactionItem.Description(UiText.Text(it)) },
        transaction.date
            ?.let {
                TransactionItem.Date(
                    UiText.Text(
                        formatDate(it, "dd MMMM, HH:mm", DateFormatMode.Default),
                    ),
                )
            },
    )
}
