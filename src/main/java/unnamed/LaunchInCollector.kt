/*
 * Suspends until the flow completes, collecting and discarding every emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun <T> Flow<T>.launchInCollector() {
    return collect()
}
