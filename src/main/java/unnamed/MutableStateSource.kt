/*
 * Extends Callback of S with a mutable view of itself and a ContextNode.
 */
package unnamed

interface MutableStateSource<S> : Callback<S> {
    fun asMutable(): MutableStateSource<S>
    fun getContext(): ContextNode
}
