/*
 * Base for coroutine continuations that cache the interceptor-wrapped version of themselves. The
 * context comes from the completion unless it is passed in. intercepted() asks the context's
 * ContinuationInterceptor once and reuses the result. releaseIntercepted hands that wrapper back
 * and marks the slot with CompletedContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(
        completion,
        completion?.context
    )

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> {
        // Wrapped once by the context's interceptor, or this continuation itself when there is none
        return intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val i = intercepted
        // Only a real wrapper is released; when intercepted() returned this, there is nothing to
        // hand back.
        if (i != null && i !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(i)
        }
        intercepted = CompletedContinuation
    }
}
