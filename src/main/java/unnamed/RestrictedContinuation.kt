/*
 * Base continuation for restricted suspension that accepts only an empty coroutine context.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class RestrictedContinuation(completion: Continuation<Any?>?) : xz(completion) {
    init {
        // A null completion passes. A non-null one must have exactly ix0.a, compared by identity,
        // as its context, or construction throws.
        if (completion != null && completion.context !== ix0.a) {
            throw IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext")
        }
    }

    final override val context: ContextNode
        get() = ix0.a
}
