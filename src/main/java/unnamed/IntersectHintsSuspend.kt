/*
 * Each call builds a fresh instance holding the two incoming lists as fields and runs
 * invokeSuspend on it at once. The result is the value of cW.W applied to hints and to
 * cW.E0(otherHints) as an iterable.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend lambda that intersects the two hint lists it is invoked with.
 */
@gk0(c = "com.sampleco.bundle.data.repository.FeatureEnablingRepositoryImpl\$intersectHints\$1", f = "FeatureEnablingRepository.kt", l = [], m = "invokeSuspend")
class IntersectHintsSuspend(arity: Int, completion: Continuation<*>?) : jO2(arity, completion), DN0 {
    /**
     * Either list may be null, because invoke stores the nullable casts unchanged.
     */
    var hints: List<*>? = null
    var otherHints: List<*>? = null

    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        val firstList = first as List<*>?
        val secondList = second as List<*>?
        val continuation = completion as Continuation<*>?
        val lambda = IntersectHintsSuspend(3, continuation)
        lambda.hints = firstList
        lambda.otherHints = secondList
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        return cW.W(hints, cW.E0(otherHints) as Iterable<*>)
    }
}
