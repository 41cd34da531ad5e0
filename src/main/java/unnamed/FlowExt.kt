/*
 * launchSaveableIn registers a block with getOrCreate under key in scope, using the given policy;
 * the Restart variant always passes LaunchPolicy.RESTART.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

fun <T> Flow<T>.launchSaveableIn(
    key: Long,
    scope: CoroutineScope,
    dispatchPolicy: LaunchPolicy,
) = getOrCreate(scope, key, policy = dispatchPolicy) {
    // collect with no action only drains the flow for its side effects.
    this@launchSaveableIn.collect()
}

fun <T> Flow<T>.launchSaveableInRestart(
    key: Long,
    scope: CoroutineScope,
) {
    launchSaveableIn(key, scope, LaunchPolicy.RESTART)
}
