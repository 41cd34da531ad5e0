package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private const val DELAY_BEFORE_REFRESH = 500L

// Keeps the refreshing state a little longer before it is cleared.
internal suspend fun PullRefreshDelay(it: Boolean, isRefreshing: MutableState<Boolean>) {
    // Only false waits 500 ms, so true shows at once and false lags.
    if (!it) {
        delay(DELAY_BEFORE_REFRESH)
    }

    isRefreshing.value = it
}
