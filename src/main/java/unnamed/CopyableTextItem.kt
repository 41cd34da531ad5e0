/*
 * Renders one detail row: a one-line secondary label above a value of up to two lines, with a copy
 * icon at the row's end for copyable items. The value comes from a string resource when
 * dataResource is set, and from data otherwise. Copyable items show it through
 * StringUtils.maskCardNumber. A non-null link underlines the value and makes it clickable, passing
 * the link to onLink.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.belvirel.bundle.R

object CopyableTextItem {
    @JvmStatic
    @Composable
    fun Content(model: DetailItem, onCopy: (String) -> Unit, onLink: (String) -> Unit) {
        val typography = LocalAppTypography.current
        val themeColors = LocalThemeColors.current
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = stringResource(id = model.label),
                    color = themeColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodyMedium
                )
                // dataResource takes precedence over data; when both are null the value shown is
                // empty.
                val data = when {
                    model.dataResource == null -> model.data ?: ""
                    else -> stringResource(id = model.dataResource)
                }.let { text ->
                    if (model.isCopyable) {
                        StringUtils.maskCardNumber(text)
                    } else {
                        text
                    }
                }
                Text(
                    text = data,
                    modifier = when {
                        // Only a non-null link attaches a click handler. The same check underlines
                        // the text below, so a linked value is always both clickable and
                        // underlined.
                        model.link != null -> Modifier.clickable {
                            onLink(model.link)
                        }

                        else -> Modifier
                    },
                    color = themeColors.textPrimary,
                    textDecoration = when {
                        model.link != null -> TextDecoration.Underline
                        else -> null
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = typography.bodyLarge
                )
            }
            if (model.isCopyable) {
                TintedIcon(
                    Modifier.appClickable {
                        // The copy action passes the raw model.data, not the masked text on
                        // screen, and ignores dataResource; a null data copies an empty string.
                        onCopy(model.data ?: "")
                    },
                    R.drawable.ic_copy,
                    themeColors.textPrimary,
                )
            }
        }
    }
}
