package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The code step of a request the server holds until its codes pass: while [state] lists the
 * confirmations the server asked for, the code sheet (as DialogAction.Confirmation shows it) lies
 * over the screen. Its codes go to [onConfirmClick], which gives the server's message when they
 * are refused (shown under the fields) and null when they passed. Closing the sheet calls [onEvent].
 */
@Composable
fun ConfirmationContent(
    state: List<ConfirmResult>,
    onEvent: () -> Unit,
    onConfirmClick: suspend (List<BatchItem>) -> String?,
) {
    if (state.isEmpty()) return
    val data = remember(state) { state.map { DialogAction.Confirmation.Data(it.type?.value, it.name, it.resendable, it.payload) } }
    TransactionFilterSheets(
        providedTags = null,
        optionsSheet = data,
        onCategoryChanged = {
            val error = onConfirmClick(confirmList.map { BatchItem(it.type, it.code, it.payload) })
            if (error == null) onSuccess() else onFailure(error.ifEmpty { null })
        },
        titleRes = onEvent,
    )
}

/**
 * The same code sheet as the screens with a title, a resend delay, a subtitle and an auto-submit
 * flag call it; those are left to the sheet's own defaults.
 */
@Composable
fun ConfirmationContent(
    title: UiText?,
    resendDelayMillis: Long,
    state: List<ConfirmResult>,
    subtitle: UiText?,
    onEvent: () -> Unit,
    submitOnFill: Boolean,
    onConfirmClick: suspend (List<BatchItem>) -> String?,
) = ConfirmationContent(state, onEvent, onConfirmClick)
