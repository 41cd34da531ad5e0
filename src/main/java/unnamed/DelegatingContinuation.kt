/*
 * Passes its final state, converted by stateToResult, to a wrapped delegate. Completion resumes
 * the intercepted delegate through resumeCancellably, while a plain resume calls the delegate
 * directly. callerFrame is the delegate when the delegate is a CallerFrame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

open class DelegatingContinuation<T>(
    val delegate: Continuation<T>,
    context: CoroutineContext,
) : ContinuationBase<T>(context, true), CallerFrame {

    final override val isScoped: Boolean
        get() = true

    final override val callerFrame: CallerFrame?
        get() = delegate as? CallerFrame

    override fun afterCompletion(state: Any?) {
        resumeCancellably(delegate.intercepted(), stateToResult(state))
    }

    override fun afterResume(state: Any?) {
        delegate.resumeWith(stateToResult(state))
    }

    open fun onCancellation() {
    }
}
