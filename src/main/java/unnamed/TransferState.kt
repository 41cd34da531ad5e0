/*
 * Holds transfer details as strings that are empty by default. The toString prints the label
 * State, not TransferState.
 */
package unnamed

data class TransferState(
    val transferSum: String = "",
    val transactionId: String = "",
    val transactionCurrency: String = "",
) {
    override fun toString(): String =
        "State(transferSum=$transferSum, transactionId=$transactionId, transactionCurrency=$transactionCurrency)"
}
