/*
 * Immutable record of a resumed result with an optional cancel handler, a cancellation callback
 * taking cause, result and context, an idempotent-resume marker and a cancel cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal data class CompletedContinuation<R>(
    @JvmField public val result: R,
    @JvmField public val cancelHandler: CancellationHandler? = null,
    @JvmField public val onCancellation: ((Throwable, R, CoroutineContext) -> Unit)? = null,
    @JvmField public val idempotentResume: Any? = null,
    @JvmField public val cancelCause: Throwable? = null,
)
