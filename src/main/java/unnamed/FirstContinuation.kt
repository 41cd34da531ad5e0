/*
 * Keeps the saved locals and resume point of a suspended FlowUtils.first call.
 */
package unnamed

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = [179], m = "first")
class FirstContinuation<T>(
    completion: ContinuationLink?,
) : BaseContinuation(completion) {
    var `L$0`: ObjectHolder? = null
    var `L$1`: FirstValueCollector? = null
    var `L$2`: Any? = null
    var label: kotlin.Int = 0

    constructor() : this(null) {
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Any?): Any? {
        this.`L$2` = result
        // The sign bit on label marks a resumption, so first continues from the saved state rather
        // than starting over.
        this.label = this.label or Integer.MIN_VALUE
        return FlowUtils.first(null, this)
    }
}
