/*
 * Suspends the caller until the scope reports close, then runs onClose, including when the wait is
 * cancelled or fails.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

suspend fun awaitClose2(scope: DataStore, onClose: ResultSupplier) {
    val job = coroutineContext[Job]
    // Reference check; it throws before the try, so onClose does not run in this case.
    if (job !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        onClose.invoke()
    }
}
