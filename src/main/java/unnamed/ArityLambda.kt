package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for suspend lambdas with a fixed arity.
 */
public abstract class ArityLambda(final override val arity: Int, completion: Continuation<Any?>?) :
    CoreContinuation(completion), FunctionBase<Any?> {
    /**
     * Non-null completion means this instance runs as a continuation; otherwise it is a plain
     * lambda object.
     */
    final override fun toString(): String =
        if (completion != null)
            super.toString() // for continuations
        else
            Reflection.renderLambdaToString(this) // for lambdas
}
