/*
 * Suspend callable that wraps the target items and the view model's success and error callbacks in
 * a DialogConfig.Result, then passes it to confirmAction.
 */
package unnamed

internal class ConfirmClickContinuation(
    private val viewModel: ConfirmationViewModel,
    private val targetItems: List<DialogConfig.Result.Item>?
) {
    
    suspend operator fun invoke() {
        val confirmAction = viewModel.confirmAction
        val onSuccess = viewModel::onSuccess
        val result = DialogConfig.Result(targetItems, onSuccess, viewModel::onError)
        confirmAction(result)
    }
}
