/*
 * No-argument callback that selects the stored item id in the host's selection.
 */
package unnamed

internal class SelectByIdAction(
    private val host: ItemHost,
    private val itemId: Long,
) : () -> Unit {
    override fun invoke() {
        host.state().selection()
            .select(itemId)
    }
}
