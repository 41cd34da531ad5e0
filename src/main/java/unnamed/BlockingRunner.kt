/*
 * Runs StageUrlCheck over the holder on the calling thread, blocking until it finishes, and casts
 * its result to Boolean.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object BlockingRunner {
    @JvmStatic
    fun runBlocking(holder: ScopedMapHolder): Boolean {
        return kotlinx.coroutines.runBlocking(
            EmptyCoroutineContext,
            StageUrlCheck(holder, null) as suspend CoroutineScope.() -> Any?,
        ) as Boolean
    }
}
