/*
 * Draws a full-width label with a chevron. An empty label falls back to a placeholder string
 * resource and the secondary text color.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun SelectExchangeContent(label: String) =
    TextWithChevron(
        Modifier
            .fillMaxWidth(1f)
            .padding(
                start = Dimens.SmallSpacing,
                top = 0.dp,
                end = Dimens.SmallSpacing,
                bottom = Dimens.SmallSpacing,
            ),
        label.takeIf { it.isNotEmpty() }?.let { UiText.asUiText(it) }
            ?: UiText.resource(R.string.unlock_transaction_select_exchange),
        label
            .takeIf { it.isNotEmpty() }
            ?.let {
                // A non-empty label takes the primary text color from the current system bars
                // style. An empty one uses the secondary color read through the composition local.
                ThemeHost.currentSystemBarsStyle.textPrimary
            }
            ?.let(::Color2)
            ?.value
            ?: ThemeHost.systemBarsStyleLocal.current.textSecondary,
    )
