package unnamed

import com.belvirel.bundle.R

// Bound reference that continues when the service is available and shows an error otherwise.
class ServiceUnavailableAction2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : WN0(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // The state is cast to PersonalState, so any other state type throws here.
        val viewModel = receiver as PersonalViewModel
        // Only an explicit true continues; null counts as unavailable and shows the error.
        if ((viewModel.mutableState.value as PersonalState).isServiceAvailable == true) {
            viewModel.sendAction(ContinueAction)
        } else {
            viewModel.showMessage(
                message = UiText.resource(R.string.ui_errors_service_unavailable)
            )
        }
    }
}
