/*
 * Suspend lambda taking a collector and a value. It maps the value through x, then emits the
 * mapped result to the collector, resuming at whichever of the two steps suspended.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(c = "kotlinx.coroutines.flow.FlowKt__MergeKt\$mapLatest\$1", f = "Merge.kt", l = [213, 213], m = "invokeSuspend")
class gJ0(
    function: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<*>?,
) : jO2(3, completion as Continuation<Any?>?), DN0<Any?, Any?, Any?, Any?> {
    /**
     * Resume label: 0 starts the mapping, 1 means x suspended, and 2 means emit suspended. Any
     * other value on resume throws IllegalStateException.
     */
    @JvmField
    var u = 0

    /**
     * Holds the collector across the suspension in x, so the label 1 branch can still emit to it;
     * it is cleared before emitting.
     */
    @JvmField
    var v: BI0<Any?>? = null

    @JvmField
    var w: Any? = null

    @JvmField
    val x: Function2<Any?, Continuation<Any?>, Any?> = function

    /**
     * Each call builds a fresh gJ0 that shares x, so every collector and value pair gets its own
     * label and fields, then runs it at once.
     */
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        val flowCollector = collector as BI0<Any?>
        val completion = continuation as Continuation<*>
        val lambda = gJ0(x, completion)
        lambda.v = flowCollector
        lambda.w = value
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var current = result
        val suspended = V80.COROUTINE_SUSPENDED
        val label = u
        val collector: BI0<Any?>?
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Wi2.b(current)
                return Unit
            }
            collector = v
            Wi2.b(current)
        } else {
            Wi2.b(current)
            collector = v
            val value = w
            v = collector
            u = 1
            // Map the latest value before emitting it downstream
            current = x.invoke(value, this)
            if (current === suspended) {
                return suspended
            }
        }
        // Label 2 is set before emit, so a resume after emit suspends only returns Unit instead of
        // emitting again.
        v = null
        u = 2
        if (collector!!.emit(current, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
