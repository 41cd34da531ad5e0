package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A titled step of a form: the title in titleColor, then its content. While isLoading a progress
 * line runs under the title. isExpanded lets the content take the row's whole width.
 */
@Composable
fun OptionRow(
    title: UiText,
    titleColor: Color,
    isExpanded: Boolean,
    isLoading: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(modifier = if (isExpanded) Modifier.fillMaxWidth() else Modifier) {
        Text(text = title.compose(), style = LocalAppTypography.current.s14M, color = titleColor)
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = LocalAppColors.current.accent)
        }
        VerticalSpacer(8.dp)
        content()
    }
}
