/*
 * Suspending function object that waits on the held timer's awaitRemaining; the scope goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CountdownStartCoroutine(private val timer: CountdownTimer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        timer.awaitRemaining()
    }
}
