package unnamed

import androidx.compose.runtime.Composable

/** What a shimmer container shows in place of its content while loading. */
typealias ShimmerPlaceholder = @Composable () -> Unit
