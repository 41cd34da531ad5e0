/*
 * Animation spec contract whose implementations report themselves finite unless they override
 * isInfinite.
 */
package unnamed

interface SwipeableAnchorSpec<V : VectorValue> : VectorAnimationSpec<V> {

    override fun isInfinite(): Boolean = false
}
