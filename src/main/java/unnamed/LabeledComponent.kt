package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A field with its label above and, when given, a supporting label (such as an error message) below.
 * The labels carry their own colours; isError only tells that the field is in its error form.
 */
@Composable
fun LabeledComponent(
    label: LabelConfig,
    modifier: Modifier = Modifier,
    supportingLabel: LabelConfig? = null,
    @Suppress("UNUSED_PARAMETER") isError: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(modifier) {
        Label(label)
        content()
        supportingLabel?.let { Label(it) }
    }
}

@Composable
private fun Label(config: LabelConfig) {
    Row(Modifier.padding(config.padding), verticalAlignment = Alignment.CenterVertically) {
        config.icon?.let {
            TintedIcon(Modifier.size(16.dp), it, config.color)
            HorizontalSpacer(4.dp)
        }
        Text(text = config.text.compose(), style = config.style, color = config.color)
    }
}
