/*
 * A modifier node that holds press settings and an optional ripple node. Both attach and detach
 * register read observation through NodeUpdateHelper with a new DefaultFactory in mode 0.
 */
package unnamed

class PressableNode(
    @JvmField val interactionSource: StateProvider?,
    @JvmField val enabled: Boolean,
    @JvmField val radius: Float,
    @JvmField val indication: IndicationInstance?
) : ModifierNodeBase(), NodeInterface, IntrinsicNodeListener {

    @JvmField
    var rippleNode: RippleModifierNode? = null

    override fun onAttach() {
        NodeUpdateHelper.observeReads(this, DefaultFactory(this, 0))
    }

    override fun onDetach() {
        NodeUpdateHelper.observeReads(this, DefaultFactory(this, 0))
    }
}
