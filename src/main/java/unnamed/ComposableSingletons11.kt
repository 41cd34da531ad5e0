/*
 * Supplies three composable lambdas for the slots of a list indicator: a loading skeleton, an
 * empty-state message and a spinner row. Because they are object-level values, each lambda is
 * created once and reused by every caller.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object ComposableSingletons11 {
    val loadingPlaceholders: @Composable LoadingPlaceholderIndicatorContentScope.() -> Unit = {
        Column {
            // Draws exactly sixteen identical rows because the index is never used; each row has
            // no avatar, square corners, a subtitle and a trailing element.
            for (index in 0 until 16) {
                PlaceholderItem(
                    showAvatar = false,
                    titleLength = 24,
                    cornerRadius = 0f,
                    showSubtitle = true,
                    subtitleLength = 12,
                    showTrailing = true
                )
            }
        }
    }

    val emptyStateContent: @Composable EmptyIndicatorContentScope.() -> Unit = {
        Box(Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(com.belvirel.bundle.R.string.ui_input_nothing_found),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.bodyRegular
            )
        }
    }

    /**
     * Despite its name, it shows a loading spinner across the full width, padded above and below
     * by the medium spacing.
     */
    val dividerContent: @Composable LoadingPlaceholderIndicatorContentScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(vertical = Spacing.medium)) {
            LoadingIndicator()
        }
    }
}
