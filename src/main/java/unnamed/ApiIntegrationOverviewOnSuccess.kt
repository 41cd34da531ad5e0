/*
 * Turns a finished result into a confirmation dialog. On success, the payload is cast to a list of
 * confirm results, which is mapped to dialog data and sent to the view model as an effect. Loading
 * and failure do nothing.
 */
package unnamed

class ApiIntegrationOverviewOnSuccess(
    private val result: Resource.ResourceState<*, *>,
    private val viewModel: MerchantApiIntegrationViewModel,
) {

    operator fun invoke() {
        when (result) {
            is Resource.ResourceState.Loading -> return
            is Resource.ResourceState.ResourceSuccess -> showConfirmationDialog(result.data as List<ConfirmResult>)
            is Resource.ResourceState.Failure -> return
        }
    }

    private fun showConfirmationDialog(result: List<ConfirmResult>) {
        // Yields one entry per result, in the same order. An empty list gives a dialog with no
        // entries, and a missing type becomes a null type value.
        val data = result.mapTo(ArrayList()) {
            DialogAction.Confirmation.Data(
                type = it.type?.value,
                name = it.name,
                payload = it.payload,
                resendable = it.resendable
            )
        }
        val action = DialogAction.Confirmation(data = data, onConfirmClicked = ConfirmClickAction(null, viewModel))
        viewModel.sendEffect(DialogEvent.ShowConfirmationDialog(action))
    }
}
