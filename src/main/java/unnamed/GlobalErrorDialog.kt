package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/** The app's general error message; closing it, by its button or outside it, calls [onClose]. */
@Composable
fun GlobalErrorDialog(onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.close)) } },
        text = { Text(UiText.somethingWentWrong.compose()) },
    )
}
