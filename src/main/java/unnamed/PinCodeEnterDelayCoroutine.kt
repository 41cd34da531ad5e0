/*
 * Suspends the calling coroutine for 500 milliseconds, then returns with no result.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun pinCodeEnterDelayCoroutine(value: Boolean) {
    delay(500L)
}
