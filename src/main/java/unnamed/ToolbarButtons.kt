/*
 * Holds shared composable lambdas for toolbar and list slots: two tinted icons, a dismissible
 * dialog item and a centred message. Each one reads colours and typography from ThemeHost locals
 * when it composes and resolves its text from string resources.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object ToolbarButtons {
    /**
     * Draws the close glyph, and screen readers announce it with the delete label.
     */
    val deleteIcon: @Composable () -> Unit = {
        val contentDescription = stringResource(R.string.ui_buttons_delete)
        TintedIcon(
            iconId = R.drawable.ic_close,
            colorFilter = ThemeHost.LocalColors.current.textPrimary,
            description = contentDescription
        )
    }

    /**
     * Draws the left-arrow glyph, and screen readers announce it with the close label.
     */
    val closeIcon: @Composable () -> Unit = {
        val description = stringResource(R.string.close)
        TintedIcon(
            iconId = R.drawable.ic_left_arrow,
            colorFilter = ThemeHost.LocalColors.current.textPrimary,
            description = description
        )
    }

    /**
     * The Int item argument is ignored; remember keeps one ConfigSuccessMapper(3) per item slot
     * across recompositions, so the dismiss callback stays the same instance.
     */
    val dialogContent: @Composable LazyItemScope.(Int) -> Unit = {
        val callback = remember { ConfigSuccessMapper(3) }
        DialogContainer(closable = true, onDismissRequest = callback)
    }

    /**
     * The text fills the full width, so TextAlign.Center centres it across the whole row, and it
     * sits 12 dp below the previous item in secondary colour.
     */
    val emptyStateText: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
        val text = stringResource(R.string.ui_input_nothing_found)
        val color = ThemeHost.LocalColors.current.textSecondary
        val textStyle = ThemeHost.LocalTypography.current.body
        TextStyleText(
            modifier = modifier,
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            typography = textStyle
        )
    }
}
