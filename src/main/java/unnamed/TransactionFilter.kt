/*
 * Builds the transaction-type filter options for each account type, pairing each enum entry's
 * first alias or keyword with its localized label. It also formats a transaction's date as a list
 * header.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R
import java.time.format.TextStyle

@Composable
fun createTransactionFilter(accountType: AccountType): FilterOptions {
    return when (accountType) {
        AccountType.BUSINESS -> FilterOptions(
            "transactionTypeKey", StringResources.stringResource(R.string.transaction_type),
            BusinessTransactionType.values().map {
                // first() throws NoSuchElementException if an entry has no aliases.
                it.aliases.first() to StringResources.stringResource(it.labelResId)
            }
        )

        AccountType.PERSONAL -> FilterOptions(
            "transactionTypeKey", StringResources.stringResource(R.string.transaction_type),
            PersonalTransactionType.values()
                .map {
                    it.keywords.first() to StringResources.stringResource(it.labelRes)
                }
        )

        // TRADE accounts are offered the same type list as BUSINESS accounts.
        AccountType.TRADE -> FilterOptions(
            "transactionTypeKey", StringResources.stringResource(R.string.transaction_type),
            BusinessTransactionType.values().map {
                it.aliases.first() to StringResources.stringResource(it.labelResId)
            })

        AccountType.P2P -> FilterOptions(
            "transactionTypeKey", StringResources.stringResource(R.string.transaction_type),
            TransactionType3.values().map {
                it.keywords.first() to StringResources.stringResource(it.labelRes)
            })
    }
}

fun formatDate(transaction: TransactionModel): HistoryListItem.Date {
    // dateTime() is evaluated separately for each part. When it returns null, every part renders
    // as "null" and the header reads "null null null".
    val day = transaction.dateTime()?.dayOfMonth
    // The month uses its full name in the locale of LocaleSettings.DEFAULT, and the parts are
    // joined with single spaces.
    val month = transaction.dateTime()?.month?.getDisplayName(
        TextStyle.FULL,
        LocaleSettings.DEFAULT.locale
    )
    val year = transaction.dateTime()?.year

    return HistoryListItem.Date(
        date = "$day $month $year"
    )
}
