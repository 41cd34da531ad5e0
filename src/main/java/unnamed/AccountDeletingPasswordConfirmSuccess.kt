/*
 * Turns a successful list of confirm results into a confirmation-dialog effect sent to the view
 * model; the loading and failure states do nothing.
 */
package unnamed

internal suspend fun accountDeletingPasswordConfirmSuccess(
    result: Resource.ResourceState<List<ConfirmResult>, *>,
    viewModel: CodeConfirmViewModel,
) {
    when (result) {
        is Resource.ResourceState.Loading -> Unit
        is Resource.ResourceState.ResourceSuccess -> {
            // mapTo collects into a new ArrayList, so an empty result still yields a dialog with
            // no entries and still sends the effect.
            result.data
                .mapTo(ArrayList()) {
                    // Each result maps one-to-one onto an entry; type is unwrapped to its value,
                    // or null when absent.
                    DialogAction.Confirmation.Data(
                        type = it.type?.value,
                        name = it.name,
                        resendable = it.resendable,
                        payload = it.payload,
                    )
                }.let { data ->
                    DialogAction.Confirmation(
                        data = data,
                        onConfirmClicked = PasswordConfirmConfigCoroutine(viewModel),
                    )
                }.let { confirmationDialogConfig ->
                    SuccessDeleteAccountIntent.ShowConfirmationDialog(
                        confirmationDialogConfig,
                    )
                }.let { intent ->
                    viewModel.sendEffect(intent)
                }
        }

        is Resource.ResourceState.Failure -> Unit
    }
}
