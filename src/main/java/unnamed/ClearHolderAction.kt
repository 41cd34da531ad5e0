/*
 * Clears the holder's callback to null each time this function is invoked.
 */
package unnamed

internal class ClearHolderAction(
    val holder: PooledCallbackToken0
): () -> Unit {

    override fun invoke() {
        holder.callback = null
    }
}
