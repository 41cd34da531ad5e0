/*
 * Gives each node kind a flag mask and prints it by class name. One kind has no flags; the other
 * has the base flags minus two excluded bits.
 */
package unnamed

abstract class NodeKind {

    final override fun toString(): String = javaClass.simpleName

    abstract val flags: Int

    object ZeroNodeKind : NodeKind() {
        override val flags: Int = 0
    }

    object MaskedNodeKind : NodeKind() {
        override val flags: Int =
            NodeFlags.BASE_FLAGS and (NodeFlags.SECOND_EXCLUDED_FLAG or NodeFlags.FIRST_EXCLUDED_FLAG).inv()
    }

}
