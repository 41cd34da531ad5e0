/*
 * On dispose, removes the held callback's listener from the owner's listeners, or does nothing
 * when no callback is set.
 */
package unnamed

internal class ListenerRemover(
    private val owner: Animatable2,
    private val ref: Animatable2.Holder
) : Disposable {
    override fun dispose() {
        val callback = ref.ref.value ?: return
        owner.listeners.remove(callback.listener)
    }
}
