/*
 * A modifier node holding shadow settings that runs observeReads with a NodeReadBlock of itself
 * and 1, both when attached and when detached.
 */
package unnamed

internal class ShadowModifierNode(
    private val painter: StateProvider,
    private val enabled: Boolean,
    private val elevation: Float,
    private val shape: IndicationInstance
) : NodeBase(),NodeInterface,LayoutAwareInterface {
    private var pointerState: RippleModifierNode? = null

    override fun onAttach() {
        observeReads(NodeReadBlock(this, 1))
    }

    override fun onDetach() {
        observeReads(NodeReadBlock(this, 1))
    }

}
