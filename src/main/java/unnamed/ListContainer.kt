/*
 * Wraps Material 3's PullToRefreshBox at full size. The caller owns isRefreshing and must set it
 * to true in onRefresh and back to false when done, or the indicator never shows or never stops.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list that a pull from its top refreshes; [isRefreshing] shows the indicator. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListContainer(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // fillMaxSize comes after the caller's modifier, so it fills the space left within the
    // caller's size and padding.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxSize(),
        content = content,
    )
}
