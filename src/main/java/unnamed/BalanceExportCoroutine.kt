/*
 * Reacts to each state of a confirmation-list resource. Loading and failure do nothing. Success
 * turns every ConfirmResult into dialog data and asks the view model to show a confirmation
 * dialog.
 */
package unnamed

class BalanceExportCoroutine(
    private val viewModel: BalanceReportViewModel
) : suspend (Resource.ResourceState<List<ConfirmResult>, *>) -> Unit {


    override suspend fun invoke(state: Resource.ResourceState<List<ConfirmResult>, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                val data = state.data.map {
                    DialogAction.Confirmation.Data(
                        it.type?.name,
                        it.name,
                        it.payload,
                        it.resendable
                    )
                }
                // The dialog list keeps the order of state.data. The confirm action is built from
                // the view model and null, and the dismiss callback from the view model and 1.
                viewModel.sendEffect(ShowConfirmationDialog(DialogAction.Confirmation(list = data, btnAction = ConfirmAction(viewModel, null), onDismissAction = DismissCallback(viewModel, 1))))
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }

}
