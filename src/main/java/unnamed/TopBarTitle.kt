package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * The title of the top bar with an optional subtitle below it. titleContent, when given, gets the
 * default title renderer and decides whether to call it.
 */
@Composable
fun TopBarTitle(
    title: UiText?,
    subtitle: UiText?,
    titleContent: (@Composable (@Composable (String) -> Unit) -> Unit)?,
    titleColor: Color?,
    borderState: TopBarBorderState,
    titleMaxLines: Int,
    titleStyle: TextStyle,
) {
    val colors = LocalAppColors.current
    val titleText: @Composable (String) -> Unit = { value ->
        Text(
            text = value,
            color = titleColor ?: colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = titleMaxLines,
            style = titleStyle,
        )
    }
    Column {
        if (titleContent != null) {
            titleContent(titleText)
        } else if (title != null) {
            titleText(title.compose())
        }
        if (subtitle != null) {
            Text(
                text = subtitle.compose(),
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
