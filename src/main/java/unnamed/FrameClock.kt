/*
 * Queues withFrameNanos callers until dispatchFrame runs, then calls each onFrame with the frame
 * time and resumes its coroutine with the returned value or the thrown error. The first caller
 * into an empty queue calls frameCallbacksOwner. All list and failure state changes under lock. If
 * frameCallbacksOwner throws, the error is stored, every queued caller fails with it, and so does
 * every later caller.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.Result
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A FrameClock implementation that governs the dispatch of [withFrameNanos] callbacks by calling
 * the provided [frameCallbacksOwner] lambda upon the first awaiter after an idle period.
 */
class FrameClock(private val frameCallbacksOwner: () -> Unit) : MonotonicFrameClock {

    private val lock = Any()

    private class FrameRequest(
        val onFrame: (Long) -> Any?,
        val continuation: Continuation<Any?>
    )

    /**
     * callbacks collects waiting requests; spareCallbacks is the list emptied at the last frame,
     * reused at the next swap.
     */
    private var callbacks = mutableListOf<FrameRequest>()
    private var spareCallbacks = mutableListOf<FrameRequest>()
    private val awaiterCount = AtomicInteger(0)
    /**
     * Only ever set, never cleared here, so after one failure each new withFrameNanos call fails
     * at once.
     */
    private var pendingFailure: Throwable? = null

    fun dispatchFrame(nanoTime: Long) {
        synchronized(lock) {
            // Swap the lists so new awaiters go to the spare one while these are resumed
            val requests = callbacks
            callbacks = spareCallbacks
            spareCallbacks = requests
            awaiterCount.set(0)
            for (i in 0 until requests.size) {
                val item = requests[i]
                // runCatching turns an exception from onFrame into a failed Result, so one failing
                // callback does not stop the others from being resumed.
                val result = runCatching { item.onFrame(nanoTime) }
                item.continuation.resumeWith(result)
            }
            requests.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { c ->
        val request = FrameRequest(onFrame, c as Continuation<Any?>)
        val awaiters: Int
        synchronized(lock) {
            pendingFailure?.let {
                c.resumeWith(Result.failure(it))
                return@suspendCancellableCoroutine
            }
            // Queue size before adding; 0 means this caller starts a new frame request.
            awaiters = callbacks.size
            callbacks.add(request)
            if (awaiters == 0) {
                awaiterCount.set(1)
            }
        }
        // A cancelled caller is removed so that dispatchFrame will not resume it.
        c.invokeOnCancellation {
            synchronized(lock) {
                callbacks.remove(request)
                if (callbacks.isEmpty()) {
                    awaiterCount.set(0)
                }
            }
        }
        // frameCallbacksOwner is called outside the lock.
        if (awaiters == 0) {
            try {
                frameCallbacksOwner()
            } catch (e: Throwable) {
                synchronized(lock) {
                    // Only the first failure is recorded and sent to the waiting callers.
                    if (pendingFailure == null) {
                        pendingFailure = e
                        for (i in 0 until callbacks.size) {
                            callbacks[i].continuation.resumeWith(Result.failure(e))
                        }
                        callbacks.clear()
                        awaiterCount.set(0)
                    }
                }
            }
        }
    }
}
