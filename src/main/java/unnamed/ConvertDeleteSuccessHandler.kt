/*
 * Reacts to a cancel result for a conversion: Loading and Failure are ignored, while success
 * updates the view model state, then shows a success message, then sends ConvertCancelledEvent.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

internal class ConvertDeleteSuccessHandler(
    private val viewModel: ConvertDetailsViewModel,
) {
    fun handle(result: Resource.ResourceState<*, *>) {
        // Any other state subtype throws NoWhenBranchMatchedException.
        when (result) {
            is Resource.ResourceState.Loading -> return
            is Resource.ResourceState.ResourceSuccess<*> -> {
                val state = viewModel.state

                state.update {
                    // A new ConvertState2 is built rather than copied: the first argument is
                    // always false, and a null model stays null because of the safe call.
                    ConvertState2(
                        false,
                        model = it.model?.copy(
                            status = ConvertStatus.CANCELLED.value,
                        ),
                    )
                }

                val string = StringValues.resourceValue(
                    resId = R.string.convert_detail_cancel_convert,
                )

                viewModel.showMessage(
                    text = string,
                    alertVariant = AlertVariant.SUCCESS,
                )

                // The effect is sent only after the state is updated and the message is shown.
                viewModel.sendEffect(ConvertCancelledEvent)
            }

            is Resource.ResourceState.Failure -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
