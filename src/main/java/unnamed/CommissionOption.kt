package unnamed

/**
 * One priority the server offered for a withdrawal: its [commission], what the recipient gets
 * ([amount]), what leaves the balance ([total]) and until when ([validUntil], seconds left) the
 * offer holds.
 */
data class CommissionOption(
    val type: TransactionPriority = TransactionPriority.RECOMMENDED,
    val commission: String? = null,
    val amount: String? = null,
    val total: String? = null,
    val validUntil: Long? = null,
    val isFeeIncluded: Boolean? = null,
    val isLoading: Boolean = false,
) {
    companion object {
        /** [option] kept while a new calculation runs. */
        fun loading(option: CommissionOption): CommissionOption = option.copy(isLoading = true)
    }
}
