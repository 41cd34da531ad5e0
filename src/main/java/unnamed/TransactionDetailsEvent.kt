/*
 * Screen events: started with a possibly null transaction, or cancel clicked.
 */
package unnamed

sealed interface TransactionDetailsEvent {
    data class ScreenStarted(val transaction: Transaction?) : TransactionDetailsEvent

    data object TransactionDetailsCancelClicked : TransactionDetailsEvent
}
