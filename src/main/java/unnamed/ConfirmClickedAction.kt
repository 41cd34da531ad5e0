/*
 * A two-argument suspend block that does nothing. invoke makes a new instance and ignores the
 * first argument, and its body only rethrows a failed resume result before returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ConfirmClickedAction :
    SuspendLambda,
    Function2<Any?, Any?, Any?> {
    /**
     * arity goes to SuspendLambda unchecked, while create always passes 2.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion)

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ConfirmClickedAction(2, completion as Continuation<Any?>) as Continuation<Unit>
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ConfirmClickedAction).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        value.throwOnFailure()
        return Unit
    }
}
