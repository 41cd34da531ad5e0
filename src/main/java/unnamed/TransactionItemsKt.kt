/*
 * Turns a transaction into up to three display items, always in the order amount, description,
 * date, and drops each item whose source field is null.
 */
package unnamed

fun buildTransactionItems(transaction: Transaction): List<TransactionItem> {
    // For example, amount "12.50" with currency "USD" displays as "12.50 USD".
    val currencySuffix = UiText.Str(" ${transaction.currency ?: ""}")
    return listOfNotNull(
        transaction.amount
            ?.let { TransactionItem.Amount(UiText.Str(it).plus(currencySuffix)) },
        transaction.description
            ?.let { TransactionItem.Description(UiText.Str(it)) },
        transaction.date
            ?.let {
                TransactionItem.Date(
                    UiText.Str(
                        formatDate(it, "dd MMMM, HH:mm", DateFormatMode.Default),
                    ),
                )
            },
    )
}
