/*
 * Applies each state of a static payment-link request to the view model. Loading sets the loading
 * flag. Failure clears that flag and shows the error message and any order-id field error. Success
 * with a URL opens the QR code screen and selects the static wallet payment type.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.update

class CreateStaticPaymentContinuation(private val viewModel: PaymentByLinkViewModel) {

    operator fun invoke(value: Resource.ResourceState<StaticPaymentByLinkResponseModel, *>) =
        when (value) {
            is Resource.ResourceState.Failure -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false)
                }
                (value.error as PaymentByLinkErrorModel?)?.message?.let {
                    viewModel.showMessage(it.toUiText())
                }
                value.error?.errors?.let { errorModel ->
                    errorModel.orderId?.let { orderIdMessage ->
                        with(viewModel.mutableUiState) {
                            // The index is looked up in the current state and reused inside
                            // update; when no OrderId field exists it is -1 and the fields stay
                            // unchanged.
                            val orderIdIndex = this.value.fields.indexOfFirst { it is PaymentField.OrderId }
                            if (orderIdIndex != -1) {
                                update { state ->
                                    val updatedFields = state.fields.toMutableList()
                                    // Only the OrderId entry is replaced, with the order-id
                                    // message as its error; all other fields keep their values.
                                    updatedFields[orderIdIndex] = (updatedFields[orderIdIndex] as PaymentField.OrderId).copy(
                                        error = orderIdMessage,
                                    )
                                    state.copy(fields = updatedFields)
                                }
                            }
                        }
                    }
                }
            }

            Resource.ResourceState.Loading -> {
                viewModel.mutableUiState.update { it.copy(isLoading = true) }
            }

            is Resource.ResourceState.ResourceSuccess -> {
                // A success without a URL only clears loading; with a URL, loading is cleared
                // after the QR effect is sent.
                if (value.data.url == null) viewModel.mutableUiState.update { it.copy(isLoading = false) }
                value.data.url?.let {
                    viewModel.sendEffect(
                        PaymentByLinkEffect.OpenQrCode(
                            Screen.PaymentByLinkQrCode(
                                link = it,
                                type = Screen.PaymentByLinkQrCode.PaymentType.STATIC_WALLET
                            )
                        )
                    )
                    viewModel.mutableUiState.update { state -> state.copy(isLoading = false) }
                    // The payment form then switches to the static wallet method, passing true.
                    viewModel.handleIntent(PaymentFormEvent.PaymentTypeSelected(PaymentMethod.StaticWallet(true)))
                }
            }
        }
}
