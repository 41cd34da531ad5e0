/*
 * Builds the create-merchant dialog's body as a callable object. Each composition shows the form
 * that matches the stage it was given. The branch follows state, not content.screen.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Picks the name entry form or the completed view from state; content.name feeds both.
 */
class MerchantFormContent(
    val state: FormStage,
    val content: MerchantFormState,
    val onRetry: () -> Unit,
    val onInput: (String) -> Unit,
    val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (state) {
            // In INIT, the typed name and the loading flag go to the field, and onRetry becomes
            // its create action.
            FormStage.INIT ->
                MerchantNameField(
                    value = content.name,
                    isLoading = content.isLoading,
                    onCreateMerchant = onRetry,
                    onValueChange = onInput,
                )

            // DONE shows only the name and onClose.
            FormStage.DONE ->
                CompletedContent(
                    value = content.name,
                    onClose = onClose,
                )
        }
    }
}
