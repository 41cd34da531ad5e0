/*
 * Lays out a labelled, single-line decimal amount field with a note under it. The typed text goes
 * straight out through onValueChange, and the caller feeds it back as value. The note under the
 * field shows the error if there is one, and the subtitle otherwise. The colour of the note tells
 * which one is shown.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The amount field of a form: [label] above, the typed [value] (shown through
 * [visualTransformation]) with [trailingContent] beside it, then [error] or, without one,
 * [subtitle] (e.g. the allowed range). The field takes input only while [enabled].
 */
@Composable
fun LockAmountInput(
    label: Int?,
    color: Color?,
    error: UiText?,
    wallet: Wallet,
    onValueChange: (String) -> Unit,
    subtitle: String?,
    value: String,
    trailingContent: @Composable () -> Unit,
    enabled: Boolean,
    visualTransformation: VisualTransformation,
) {
    // A null color falls back to the theme's primary text colour. The same colour is used for the
    // typed text and the cursor.
    val textColor = color ?: LocalAppColors.current.textPrimary
    Column(modifier = Modifier.fillMaxWidth().padding(DefaultPadding)) {
        // A null label leaves out the label row, and the field moves up.
        if (label != null) {
            Text(
                text = stringResource(label),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.labelStyle,
            )
        }
        // The field's weight(1f) gives it the width left over after trailingContent is measured.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A disabled field ignores input. visualTransformation changes only what is drawn, so
            // onValueChange still receives the raw text.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                singleLine = true,
                textStyle = LocalAppTypography.current.subtitle.copy(color = textColor),
                cursorBrush = SolidColor(textColor),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                visualTransformation = visualTransformation,
            )
            trailingContent()
        }
        // The error wins whenever it is non-null. For example, error null with subtitle "1–100"
        // shows "1–100". If the error resolves to "", nothing is shown, because ?: falls back only
        // on null.
        val note = error?.compose() ?: subtitle
        if (!note.isNullOrEmpty()) {
            // The colour follows error != null, so the subtitle is never drawn in the error
            // colour.
            Text(
                text = note,
                modifier = Modifier.padding(top = 4.dp),
                color = if (error != null) LocalAppColors.current.error else LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
