/*
 * Lays out the done step as a padded column holding a title-style text and a full-width button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The create-merchant dialog's done step: the new merchant's name, and a button that goes on to it. */
@Composable
internal fun CompletedContent(value: String, onClose: () -> Unit) {
    // The padding adds screen insets so the button stays clear of system bars, and the two
    // children are spaced 32dp apart.
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding, vertical = 32.dp)
            .screenInsetsPadding(),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // value is shown as given, with no formatting.
        Text(text = value, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.title)
        // The button only calls onClose; what happens next is the caller's choice.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = UiText.resource(R.string.ui_buttons_continue),
            onClick = onClose
        )
    }
}
