/*
 * Suspend lambda that calls d40.g(v, null, this) once and returns Unit, finishing on resume if
 * that call suspended.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(c = "androidx.compose.foundation.FocusableNode\$onFocusEvent\$1", f = "Focusable.kt", l = [224], m = "invokeSuspend")
class gL0(
    @JvmField val v: hL0,
    completion: Continuation<*>?,
) : jO2(/* arity = */ 2, /* completion = */ completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var u = 0

    /**
     * The incoming value is ignored; only v carries over to the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return gL0(v, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as gL0).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = V80.COROUTINE_SUSPENDED
        val label = u
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Wi2.b(result)
        } else {
            Wi2.b(result)
            // The label is set before the call, so a resume lands in the label 1 branch rather
            // than calling d40.g again.
            u = 1

            if (d40.g(v, null, this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
