/*
 * Holds an alpha supplier and a duration, and when invoked as a composable draws
 * PullToRefreshArrow with them.
 */
package unnamed

import androidx.compose.runtime.Composable

/* synthetic */ class AnimatedFloatContent(
    private val alpha: () -> Float,
    private val duration: Long,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        PullToRefreshArrow(alpha, duration)
    }
}
