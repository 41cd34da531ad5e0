/*
 * Reads refreshingSource through snapshotFlow, which emits only on changes, and in scope hands
 * each Boolean to PullRefreshDelay, which waits 500 ms before setting false; onEach runs
 * sequentially, so that wait delays later values.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun PullRefreshEffect(scope: CoroutineScope, refreshingSource: MutableState<*>, isRefreshing: MutableState<Boolean>) {
    val pulling = snapshotFlow(StateValueReader(refreshingSource, 1))
        .onEach { PullRefreshDelay(it, isRefreshing) }

    pulling.launchIn(scope)
}
