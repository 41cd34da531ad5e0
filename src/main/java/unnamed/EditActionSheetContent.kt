/*
 * Lays out two stacked full-width buttons for a failed message, retry on top and delete below,
 * inside the screen padding and above the navigation bar.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The actions on a message that failed to send: send it again ([onRetry]) or delete it ([onEmpty]). */
@Composable
fun EditActionSheetContent(onRetry: () -> Unit, onEmpty: () -> Unit) {
    // navigationBarsPadding is applied before the 16 dp screen padding, so the buttons sit 16 dp
    // above the system navigation bar instead of behind it.
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(ScreenPadding)) {
        AppButton(modifier = Modifier.fillMaxWidth(), text = UiText.resource(R.string.tickets_send_again), onClick = onRetry)
        // Delete uses a custom style with the secondary button colour and the error colour. Its 8
        // dp top padding separates it from the retry button.
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = UiText.resource(R.string.ui_buttons_delete),
            style = ButtonStyle.Custom(12, LocalAppColors.current.buttonSecondary, LocalAppColors.current.error),
            onClick = onEmpty,
        )
    }
}
