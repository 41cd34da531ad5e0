/*
 * Renders the inputs as stacked single-line fields, 12 dp apart. The list is never changed here:
 * each edit goes out as a copy, and the caller stores it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The travel-rule inputs, one text field each; a change hands the changed input to [onChanged]. */
@Composable
fun AdditionalInputsList(inputs: List<AdditionalInput>, onChanged: (AdditionalInput) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each field shows input.text exactly as given, so typed text appears only after the
        // caller feeds back a list that holds the copied input; an empty list leaves the column
        // empty.
        inputs.forEach { input ->
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = input.text,
                onValueChange = { onChanged(input.copy(text = it)) },
                singleLine = true,
                label = { Text(stringResource(input.type.labelRes)) },
            )
        }
    }
}
