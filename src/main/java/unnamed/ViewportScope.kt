/*
 * Scope that exposes view configuration, duration and drag state, and can dispatch events to a
 * listener. scrollBy and runScoped ignore the distance and invoke the given block with this scope
 * and the continuation, returning its result. flingVelocity defaults to zero.
 */
package unnamed

import kotlin.coroutines.Continuation

internal interface ViewportScope : BaseScope {
    val viewConfiguration: ViewConfig
    val flingVelocity: Long get() = 0

    val durationMillis: Long

    val dragState: CountdownState

    fun dispatchEvent(listener: CountdownListener, scope: EventContinuation): Any?

    fun scrollBy(distance: Long, block: ScopedBlock, continuation: Continuation<Any?>): Any? =
        block.invoke(this, continuation)

    fun runScoped(
        distance: Long,
        block: Function2<ViewportScope, EventContinuation, Any?>,
        continuation: EventContinuation,
    ): Any? = block.invoke(this, continuation)
}
