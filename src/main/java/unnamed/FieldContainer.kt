/*
 * Wraps a field slot and adds a row of labels under it only when at least one label is given. The
 * helper takes the start side and the counter sits at the end.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A form field with, under it, an optional hint on the start side and an optional counter on the
 * end side.
 */
@Composable
fun FieldContainer(
    modifier: Modifier = Modifier,
    helperLabel: FieldLabel? = null,
    counterLabel: FieldLabel? = null,
    field: @Composable () -> Unit,
) {
    // The field is drawn first, then the optional label row beneath it.
    Column(modifier = modifier) {
        field()
        // With neither label, nothing is added below the field.
        if (helperLabel != null || counterLabel != null) {
            // Top alignment keeps a short counter level with the first line of a wrapping helper.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // The helper takes the spare width. Without one, a weighted Spacer holds that
                // space so the counter still sits at the end.
                helperLabel?.let { label ->
                    Text(
                        text = label.text.compose(),
                        style = label.style,
                        color = label.color,
                        modifier = Modifier.weight(1f).padding(label.padding),
                    )
                } ?: Spacer(modifier = Modifier.weight(1f))
                // The counter is sized to its text and applies its own padding.
                counterLabel?.let { label ->
                    Text(
                        text = label.text.compose(),
                        style = label.style,
                        color = label.color,
                        modifier = Modifier.padding(label.padding),
                    )
                }
            }
        }
    }
}
