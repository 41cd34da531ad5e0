/*
 * Suspends the caller while DeviceCapabilityProvider runs an OnSuccess block built from the
 * collector, callback, block and flows.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineRunner {
    suspend fun runSuspend(
        scope: ResultCollector,
        callback: () -> Any?,
        block: (Any?, Any?, Any?) -> Any?,
        flows: Array<out SourceFlow>
    ) {
        val combineBlock = OnSuccess(null, scope, callback, block, flows)
        // The lambda's result decides whether the call suspends or returns at once; the wrapping
        // continuation keeps the caller's context.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val coroutine = ScopeContinuation(continuation, continuation.context)
            DeviceCapabilityProvider.runCoroutineBlock(coroutine, true, coroutine, combineBlock)
        }
    }
}
