/*
 * Suspends until the context's monotonic frame clock produces a frame, then returns what
 * onFrameNanos gives for that frame time.
 */
package unnamed

import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext

@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
suspend fun InfiniteFrameNanosContinuation(onFrameNanos: Function1<Long, Any?>): Any? = coroutineContext.monotonicFrameClock.withFrameNanos(onFrameNanos)
