/*
 * Holds the shouldLogSession state between suspensions, including a cached publisher. On resume it
 * stores the result, sets the sign bit of label, and calls shouldLogSession again with the
 * publisher and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

final class ShouldLogSessionContinuation public constructor(
    val publisher: SessionFirelogPublisherImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var cachedPublisher: SessionFirelogPublisherImpl? = null
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SessionFirelogPublisherImpl.shouldLogSession(publisher, this)
    }
}
