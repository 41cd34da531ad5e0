package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A field with its label above and, when there is one, its error message below. */
@Composable
fun LabeledField(
    modifier: Modifier = Modifier,
    label: LabeledComponentText,
    error: LabeledComponentText?,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        LabeledComponentTextView(label)
        content()
        error?.let { LabeledComponentTextView(it) }
    }
}
