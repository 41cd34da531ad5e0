/*
 * Function object that passes each item's getResult value to the ResultReceiver.
 */
package unnamed

internal class ResultForwarder(
    private val callback: ResultReceiver
) : (Closeable2) -> Unit {

    override fun invoke(item: Closeable2) {
        callback.onResult(item.getResult())
    }
}
