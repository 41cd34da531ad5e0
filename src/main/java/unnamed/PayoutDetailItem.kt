package unnamed

/**
 * One row of a payout task's details: its label, its value, and whether the value can be copied. The task
 * details' version of DetailItem (the transaction details' DetailItem has other fields), under its own name.
 */
data class PayoutDetailItem(val title: Int, val value: UiText, val copyable: Boolean)
