/*
 * Maps a transaction status to a label, ignoring case; for example "locked" and "Lock" both give
 * the lock label, while an unknown status such as "queued" is shown as its raw text.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

@Composable
fun statusLabel(status: String): UiText = when (status.uppercase()) {
    "LOCK", "LOCKED" -> UiText.resource(R.string.transaction_field_lock)
    "SUCCESS" -> UiText.resource(R.string.transaction_field_success)
    "FAIL" -> UiText.resource(R.string.transaction_field_fail)
    "PENDING" -> UiText.resource(R.string.transaction_field_pending)
    "PROCESS" -> UiText.resource(R.string.transaction_field_process)
    "CANCEL" -> UiText.resource(R.string.transaction_field_cancel)
    else -> UiText.Str(status)
}
