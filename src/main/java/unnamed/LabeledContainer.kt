package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * [content] over its [decoration], with [bottomLabel] under it at the start and [bottomEndLabel]
 * at the end (a field with its hint and counter).
 */
@Composable
fun LabeledContainer(
    modifier: Modifier = Modifier,
    bottomLabel: LabeledComponentText? = null,
    bottomEndLabel: LabeledComponentText? = null,
    decoration: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Box {
            decoration()
            content()
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            bottomLabel?.let { LabeledComponentTextView(it) }
            Spacer(modifier = Modifier.weight(1f))
            bottomEndLabel?.let { LabeledComponentTextView(it) }
        }
    }
}
