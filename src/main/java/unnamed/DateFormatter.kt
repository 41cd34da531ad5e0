package unnamed

import java.time.format.TextStyle

/**
 * Produces "day month year" with the full month name in the app locale. A null createdAt gives the
 * text "null" in each slot.
 */
fun WalletPaymentUiModel.formatDate(): ListItem.DateHeader {
    val day = this.model.createdAt?.dayOfMonth
    val month = this.model.createdAt?.month?.getDisplayName(TextStyle.FULL, AppLocale.current.locale)
    val year = this.model.createdAt?.year
    return ListItem.DateHeader("$day $month $year")
}
