/*
 * A suspend lambda that receives a Resource.ResourceState and checks that it is Loading,
 * ResourceSuccess or Failure, then finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class HandleTravelRuleResultContinuation(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * The resource state passed to this lambda.
     */
    @JvmField
    var result: Any? = null

    /**
     * Each call builds a fresh instance that holds the given value, so reused lambdas never share
     * state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = HandleTravelRuleResultContinuation(2, completion as Continuation<Any?>)
        continuation.result = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a ResourceState and p2 a Continuation, or the casts fail before any work
        // runs.
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as HandleTravelRuleResultContinuation).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        ResultUtils.unwrapAndThrow(result)
        val r = this.result as Resource.ResourceState<*, *>
        // Any other state subtype throws NoWhenBranchMatchedException; the three listed ones all
        // return Unit.
        if (r !is Resource.ResourceState.Loading && r !is Resource.ResourceState.ResourceSuccess && r !is Resource.ResourceState.Failure) {
            throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
