/*
 * Builds snackbar visuals from a text event, resolving the UiText against the owner's context. It
 * then awaits showSnackbar on the owner's events and hands the result to the event's callback.
 */
package unnamed

class SnackBarMessageCoroutine(
    private val owner: SheetViewModel,
    private val state: SnackbarEvent.Text,
    private val resolver: UiText,
    private val message: String?,
) {
    suspend fun run() {
        val visuals = CustomSnackbarVisuals(
            state.snackbarType,
            message,
            state.duration,
            resolver.resolve(owner.context),
            state.withDismissAction,
            state.onActionClick,
            state.actionOnNewLine,
            state.paddingValues,
        )
        val result = owner.events.showSnackbar(visuals)
        state.onSnackbarResult(result)
    }
}
