/*
 * On a successful convert-limit result, shows a success alert and clears the view model's
 * isLoading flag.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

internal suspend fun handleConvertLimitResult(result: Resource.ResourceState<*, *>, viewModel: ConvertLimitViewModel) {
    when (result) {
        is Resource.ResourceState.Loading -> {}
        is Resource.ResourceState.ResourceSuccess -> {
            viewModel.showMessage(
                UiText.resource(R.string.success_order_limit_convert),
                AlertVariant.SUCCESS,
            )

            // Loading and Failure change nothing, so only success resets isLoading.
            viewModel.state.update { it.copy(isLoading = false) }
        }
        is Resource.ResourceState.Failure -> {}
    }
}
