package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Carries out one effect of the ticket chat on the screen: hides the keyboard, goes back, opens the
 * picker for images or documents, or opens a message's file in a viewer app.
 */
fun handleChatEvent(
    event: SupportChatEffect,
    picker: TicketFilePicker,
    context: Context,
    viewModel: SupportChatViewModel,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    navigation: SupportChatNavigation,
) {
    when (event) {
        SupportChatEffect.HideKeyboard -> {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
        SupportChatEffect.NavigateBack -> navigation.navigateBack()
        is SupportChatEffect.PickFile -> when (event.type) {
            SupportTicketFileType.IMAGE -> picker.pickImages()
            SupportTicketFileType.PDF -> picker.pickFiles()
        }
        is SupportChatEffect.OpenFile -> {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, event.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: ActivityNotFoundException) {
                viewModel.showMessage()
            }
            viewModel.handleIntent(SupportUiEvent.FileViewerLaunched)
        }
    }
}
