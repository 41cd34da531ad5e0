/*
 * Shows the copy icon tinted with the theme's primary colour. Clicks are disabled when text is
 * null or blank, and the click handler is built from the current context and text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.belvirel.bundle.R

@Composable
internal fun CopyIconButton(
    text: String?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    TintedIcon(
        modifier = modifier.clickable(
            enabled = !text.isNullOrBlank(),
            onClick = remember(context, text) {
                CopyClickHandler(
                    context = context,
                    text = text,
                )
            },
        ),
        icon = R.drawable.ic_copy,
        tint = ThemeHost.LocalColors.current.primary,
    )
}
