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
                // The effect is sent before the state changes, and a null secret still sends
                // NeedConfirm with an empty list.
                viewModel.sendEffect(ConfirmAction.NeedConfirm(model.secret ?: emptyList()))
                viewModel.mutableState.update {
                    val image = model.image
                    // Without an image, both image-derived fields become null, but isEnableAlert
                    // is set to true either way.
                    it.copy(
                        availableCountries = image?.bytes?.let { qr -> QrImage(qr.bytes) },
                        isChecked = image?.secret,
                        isEnableAlert = true,
                    )
                }
            }
            is Resource.ResourceState.Failure -> return
        }
    }
}
