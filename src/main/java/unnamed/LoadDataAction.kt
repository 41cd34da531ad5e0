/*
 * Deferred action that, when invoked, passes the stored request and callback to the owner's load.
 */
package unnamed

class LoadDataAction(
    val owner: LayoutHost,
    val request: CanvasOps,
    val callback: GraphicsLayer
): () -> Unit {
    override fun invoke() {
        owner.load(request, callback)
    }
}
