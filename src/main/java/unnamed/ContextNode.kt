/*
 * Keyed context made of elements, where each element is itself a one-entry context that answers
 * lookups and removals for its own key only.
 */
package unnamed

interface ContextNode {
    operator fun <E : ContextElement> get(key: ContextKey<E>): E?

    fun <R> fold(
        initial: R,
        operation: (R, ContextElement) -> R,
    ): R

    /**
     * Folds every element of the other context into this one, starting from this. An EmptyContext
     * argument, checked by identity, returns this unchanged.
     */
    operator fun plus(context: ContextNode): ContextNode =
        if (context !== EmptyContext) {
            context.fold(this, ContextCombineOperation())
        } else {
            this
        }

    fun minusKey(key: ContextKey<*>): ContextNode
}

interface ContextElement : ContextNode {
    fun getKey(): ContextKey<*>

    override fun <E : ContextElement> get(key: ContextKey<E>): E? =
        if (getKey() != key) {
            null
        } else {
            this as E
        }

    override fun minusKey(key: ContextKey<*>): ContextNode =
        if (getKey() == key) {
            EmptyContext
        } else {
            this
        }
}

interface ContextKey<E : ContextElement>
