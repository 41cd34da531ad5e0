/*
 * Keeps objects under string keys for a view-model's lifetime and disposes of them either on
 * request or when the view-model is cleared. scheduleToDispose launches one job per key. When the
 * owner is not in the foreground, the job first waits for a Choreographer frame; then, on BI1.b,
 * it removes the key from the maps and disposes of the object unless another entry still holds it.
 * Lifecycle events through p update the foreground flag and resumeLatch, and ON_RESUME reschedules
 * every key in pendingKeys. onCleared cancels outstanding jobs and disposes of all remaining
 * objects.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.io.Closeable
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ScopedViewModelContainer : xe3(), rj1 {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var resumeLatch = CountDownLatch(1)

    /**
     * Lets a scheduled disposal proceed while isInForeground is false; ON_RESUME resets it.
     */
    @JvmField
    var disposeInBackground = false

    @JvmField
    val externalStores = mutableMapOf<InternalKey, ExternalKey>()

    @JvmField
    val disposableObjects = mutableMapOf<InternalKey, Any>()

    /**
     * Concurrent set sorted by InternalKey's string order.
     */
    @JvmField
    val pendingKeys = ConcurrentSkipListSet<InternalKey>()

    /**
     * Holds at most one in-flight job per key, and each job removes its own entry when done.
     */
    @JvmField
    val disposingJobs = mutableMapOf<InternalKey, x61>()

    @JvmField
    var isInForeground: Boolean = true

    companion object {
        @JvmStatic
        fun dispose(disposedObject: Any, otherObjects: List<Any?>) {
            if (disposedObject is on2) {
                val others = otherObjects.filterIsInstance<on2>()
                if (others.isNotEmpty()) {
                    val iterator = others.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        throw NullPointerException()
                    }
                }
                throw NullPointerException()
            }
            // Objects still held elsewhere in the container are left alone
            if (disposedObject !in otherObjects) {
                when (disposedObject) {
                    is Ge3 -> disposedObject.a()
                    is T80 -> U80.b(disposedObject, null)
                    is I80 -> Sf.d(disposedObject, null)
                    is Closeable -> disposedObject.close()
                }
            }
        }
    }

    @JvmInline
    value class InternalKey(val value: String) : Comparable<InternalKey> {
        /**
         * String ordering lets keys live in the ConcurrentSkipListSet.
         */
        override fun compareTo(other: InternalKey): Int {
            return value.compareTo(other.value)
        }
    }

    @JvmInline
    value class ExternalKey(val value: Any?)

    fun scheduleToDispose(key: String) {
        val jobs = disposingJobs
        /**
         * A key that already has a pending job is ignored.
         */
        if (jobs.containsKey(InternalKey(key))) return
        val job = pK2.f(this).launch {
            // Outside the foreground, wait for the next frame before disposing
            if (!isInForeground) {
                val dispatcher = U80.a(coroutineContext)
                suspendCancellableCoroutine<Unit> { continuation ->
                    val frameCallback = nn2(continuation, dispatcher, this@ScopedViewModelContainer)
                    Choreographer.getInstance().postFrameCallback(frameCallback)
                    continuation.invokeOnCancellation(mn2(frameCallback))
                }
            }
            withContext(BI1.b) {
                // When the owner is in the background and disposeInBackground is false, the job
                // only clears its own entry and leaves the object stored.
                if (isInForeground || disposeInBackground) {
                    val externalKey = externalStores[InternalKey(key)]
                    if (externalKey != null) {
                        if ((externalKey.value as? en2) != null) {
                            throw NullPointerException()
                        }
                    }
                    // The key is cleared from all maps first, so dispose compares only against
                    // objects still kept.
                    pendingKeys.remove(InternalKey(key))
                    externalStores.remove(InternalKey(key))
                    val disposedObject = disposableObjects.remove(InternalKey(key))
                    if (disposedObject != null) {
                        dispose(disposedObject, disposableObjects.values.toList())
                    }
                }
                // Runs on both paths, so a later call can schedule the key again.
                disposingJobs.remove(InternalKey(key))
            }
        }
        /**
         * Recorded so that onCleared can cancel it.
         */
        jobs[InternalKey(key)] = job
    }

    override fun p(
        source: Aj1,
        event: Vi1.a,
    ) {
        when (event) {
            Vi1.a.ON_RESUME -> {
                isInForeground = true
                disposeInBackground = false
                resumeLatch.countDown()
                // Each resume triggers disposal again for every key in pendingKeys.
                pendingKeys.forEach { key -> scheduleToDispose(key.value) }
            }

            Vi1.a.ON_PAUSE -> {
                isInForeground = false
            }

            Vi1.a.ON_DESTROY -> {
                // Stops observing this lifecycle.
                source.lifecycle.c(this)
                resumeLatch.countDown()
                resumeLatch = CountDownLatch(1)
            }

            else -> Unit
        }
    }

    override fun onCleared() {
        // Cancels every pending disposal job before disposing of everything directly.
        for ((_, job) in disposingJobs) {
            job.cancel(null)
        }
        val objects = disposableObjects
        val queue = ArrayList(objects.values)
        while (queue.isNotEmpty()) {
            // Example: queue [x, y, x] pops x and skips it because x is still in [x, y], then
            // disposes of y, then disposes of the last x.
            dispose(queue.removeLast(), queue)
        }
        objects.clear()
        super.onCleared()
    }
}
