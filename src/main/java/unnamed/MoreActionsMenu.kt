package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * The choice the "more" button of the balance actions offers: convert (the first action the
 * handler holds) or transfer (the second).
 */
@Composable
fun MoreActionsMenu(handler: MoreActionsHandler) {
    val choices = handler.choices
    DropdownMenu(expanded = choices != null, onDismissRequest = handler::dismiss) {
        if (choices != null) {
            DropdownMenuItem(
                text = { Text(UiText.resource(R.string.components_control_main_convert).compose()) },
                onClick = { handler.choose(choices.first) }
            )
            DropdownMenuItem(
                text = { Text(UiText.resource(R.string.transaction_type_transfer).compose()) },
                onClick = { handler.choose(choices.second) }
            )
        }
    }
}
