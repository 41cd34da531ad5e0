/*
 * Lists a payment's fields in the order given, each as a small secondary-colour title above its
 * value in the primary colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A payment's detail rows in order: each title over its value ("-" when it has none). */
@Composable
fun PaymentFieldsList(
    modifier: Modifier = Modifier,
    fields: List<FieldParams>,
) {
    // The fields are 16dp apart, while a title and its own value are only 2dp apart, so each pair
    // reads as one group.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        fields.forEach { field ->
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // A title is cut to one line, while the value below may wrap.
                Text(
                    text = field.id.compose(),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodySmall,
                    maxLines = 1,
                )
                // A null value shows "-", so the row keeps its height and the gaps between fields
                // stay even.
                Text(
                    text = field.value?.compose() ?: "-",
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.bodyMedium,
                )
            }
        }
    }
}
