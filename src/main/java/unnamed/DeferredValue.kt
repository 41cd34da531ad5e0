/*
 * A completable deferred value: exceptional completion wraps the throwable and goes through
 * completeWith, and awaiting inside a select is offered through an AwaitSelectClause.
 */
package unnamed

class DeferredValue<T>(isSync: Boolean) : JobCore(isSync), CompletableValue<T> {
    
    override fun completeExceptionally(e: Throwable): Boolean {
        return completeWith(ThrowableHolder(e, false))
    }

    override fun getOnAwait(): TypedMarker<T> {
        var function1 = OnAwaitInternalRegFunction.ON_AWAIT_INTERNAL_REG
        val function2 = OnAwaitResultFunction.INSTANCE
        return AwaitSelectClause(this, function1 as TriFunction, function2 as TriFunction, null)
    }
}
