/*
 * Click action that passes the holder's current entry to the callback, returning Unit.
 */
package unnamed

class ValueCallback3(
    private val callback: (TransactionEntry) -> Unit,
    private val holder: TransactionListUi.Holder
) : ClickAction {
    override fun invoke(): Any {
        callback(holder.entry)
        return Unit
    }
}
