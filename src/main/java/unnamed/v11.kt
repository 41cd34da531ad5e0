/*
 * Runs block through the context's s11.a element when present, otherwise through GC1.a applied to
 * the context.
 */
@file:JvmName("v11")

package unnamed

import kotlin.coroutines.coroutineContext

suspend fun a(block: Function1<Any?, Any?>): Any? {
    val policy = coroutineContext[s11.a]
    if (policy == null) {
        return GC1.a(coroutineContext).h0(block)
    }
    return policy.R(u11(block, null))
}
