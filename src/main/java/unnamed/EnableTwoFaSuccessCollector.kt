package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class EnableTwoFaSuccessCollector(private val viewModel: EnableTwoFaViewModel) : FlowCollector<Resource.ResourceState<Google2FaModel, *>> {
    override suspend fun emit(value: Resource.ResourceState<Google2FaModel, *>) {
        // Only a success emission changes anything; loading and failure emissions are dropped.
        when (value) {
            is Resource.ResourceState.Loading -> return
            is Resource.ResourceState.ResourceSuccess<Google2FaModel> -> {
                val model = value.data
                // The confirmations go to the inputs before the state changes, and none still sends
                // NeedConfirm with an empty list.
                viewModel.sendEffect(ConfirmAction.NeedConfirm(model.confirmation ?: emptyList()))
                viewModel.mutableState.update {
                    val google2Fa = model.google2Fa
                    // Without the secret's details, the QR code and the secret become null, but
                    // the button is enabled either way.
                    it.copy(
                        qrCodeData = google2Fa?.image,
                        secretKey = google2Fa?.secret,
                        buttonEnabled = true,
                    )
                }
            }
            is Resource.ResourceState.Failure -> return
        }
    }
}
