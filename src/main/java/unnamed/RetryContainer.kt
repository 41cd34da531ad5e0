/*
 * Lazy-list item content that shows the wrapped content when present, and otherwise, if showRetry
 * is set, a centered Retry button.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

class RetryContainer(
    val content: ComposableContent?,
    val showRetry: Boolean,
    val onRetry: Callback<Unit>,
) : ComposableContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Wrapped content wins even when showRetry is true; with no content and showRetry false
        // the item emits nothing.
        if (content != null) {
            content.invoke(scope)
        } else if (showRetry) {
            Box(
                modifier = g.f(LazyItemScope.itemModifier(scope), Dimens.SmallSpacing),
                contentAlignment = Alignment.Center,
            ) {
                AppButton(
                    text = UiText.Str("Retry"),
                    onClick = remember(onRetry) { CallbackInvoker(onRetry, 6) },
                )
            }
        }
    }
}
