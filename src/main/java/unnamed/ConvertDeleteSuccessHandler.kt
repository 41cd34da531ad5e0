package unnamed

import com.belvirel.bundle.R

internal class ConvertDeleteSuccessHandler(
    private val viewModel: ConvertDetailViewModel,
) {
    fun handle(result: Resource.ResourceState<*, *>) {
        // Loading and Failure are ignored; only success changes state.
        when (result) {
            is Resource.ResourceState.Loading -> return
            is Resource.ResourceState.ResourceSuccess<*> -> {
                val state = viewModel.state

                // Marks the model cancelled and resets the first flag to false; a null model stays
                // null.
                state.update {
                    ConvertState(
                        false,
                        model = it.model?.copy(
                            status = ConvertStatus.CANCELLED.value,
                        ),
                    )
                }

                val string = StringResources.resourceValue(
                    id = R.string.convert_detail_cancel_convert,
                )

                MessageDialogs.showMessage(
                    observable = viewModel,
                    message = string,
                    variant = AlertVariant.SUCCESS,
                )

                // Sent only after the success message has been shown.
                viewModel.sendEvent(ConvertCancelledEvent)
            }

            is Resource.ResourceState.Failure -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
