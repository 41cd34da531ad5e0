package unnamed

import androidx.compose.runtime.MonotonicFrameClock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * A [MonotonicFrameClock] that waits 16 ms on the main dispatcher and then reports
 * [System.nanoTime] as the frame time.
 */
object FrameClock2 : MonotonicFrameClock {

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        withContext(Dispatchers.Main) {
            // A 16 ms delay gives roughly 60 frames per second, and onFrame always runs on the
            // main dispatcher.
            delay(16L)
            val currentTime = System.nanoTime()
            onFrame(currentTime)
        }
}
