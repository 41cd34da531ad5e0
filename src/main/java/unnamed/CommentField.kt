/*
 * Renders the withdrawal comment as a Material3 OutlinedTextField whose text is fully owned by the
 * caller.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** A comment to the withdrawal, typed once a network and an address are there ([enabled]). */
@Composable
fun CommentField(modifier: Modifier?, enabled: Boolean, comment: String?, onCommentChanged: (String) -> Unit) {
    // A null modifier falls back to full width and a null comment shows as empty. Edits go only to
    // onCommentChanged, so the field shows just what the caller feeds back.
    OutlinedTextField(
        modifier = modifier ?: Modifier.fillMaxWidth(),
        value = comment.orEmpty(),
        onValueChange = onCommentChanged,
        enabled = enabled,
        label = { Text(UiText.resource(R.string.add_comment).compose()) },
    )
}
