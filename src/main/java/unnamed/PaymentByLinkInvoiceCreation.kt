/*
 * Turns the result of an invoice-creation request into UI state changes, effects and field errors.
 * On success it clears loading and, if a url came back, sends an OpenQrCode effect built from the
 * submitted form values. In both success cases it then dispatches selection of the invoice payment
 * type. On failure it clears loading, shows any top-level message and copies each per-field error
 * onto the matching form field. Every state change goes through mutableUiState.update, which
 * replaces the state with a modified copy.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.update
import unnamed.PaymentField.AdditionalData
import unnamed.PaymentField.AmountToPay
import unnamed.PaymentField.NameOfPayment
import unnamed.PaymentField.OrderId

suspend fun PaymentByLinkViewModel.invoiceCreation(
    response: Resource.ResourceState<PaymentDto, *>,
    currentFormData: LinkedHashMap<FieldName, String>
) {
    when (response) {
        is Resource.ResourceState.ResourceSuccess -> {
            val url = response.data.url
            // The QR screen is opened only when a url is present; without one, loading is cleared here.
            if (url == null) mutableUiState.update { it.copy(isLoading = false) }
            url?.let {
                mutableUiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }

                // Any form key may be missing, so currency and amount can be null. LIFETIME is
                // read as seconds and integer-divided by 3600, so "7200" gives "2", "5400" gives
                // "1", and a non-numeric value gives null.
                val sendData = Screen.PaymentByLinkQrCode(
                    currency = currentFormData[FieldName.CURRENCY],
                    type = Screen.PaymentByLinkQrCode.PaymentType.INVOICE,
                    link = url,
                    amount = currentFormData[FieldName.AMOUNT],
                    expirationHours = currentFormData[FieldName.LIFETIME]?.toIntOrNull()?.div(60 * 60)?.toString()
                )

                sendEffect(PaymentByLinkEffect.OpenQrCode(sendData))
            }


            // This runs after every success, whether or not a url came back, and after the effect
            // has been sent.
            handleIntent(PaymentFormEvent.PaymentTypeSelected(PaymentMethod.Invoice))
        }

        is Resource.ResourceState.Failure -> {
            mutableUiState.update { it.copy(isLoading = false) }
            // With a null error model, the only effect of a failure is the loading reset above.
            val errorModel = response.error as PaymentByLinkErrorModel?

            errorModel?.message?.let { message ->
                showMessage(message.toUiText())
            }

            (errorModel?.errors)?.let { errorDto ->
                errorDto.name?.let {
                    // Each block finds the first field of its target type. If the form has no such
                    // field, the index is -1 and that error is dropped. The index is looked up
                    // before update runs, so the field order is expected to stay the same in
                    // between.
                    val index = mutableUiState.value.fields.indexOfFirst { it is NameOfPayment }
                    if (index != -1) {
                        mutableUiState.update { state ->
                            val updatedFields = state.fields.toMutableList()
                            // This cast holds because the index was found by matching this same
                            // type.
                            val item = state.fields[index] as NameOfPayment
                            updatedFields[index] = item.copy(error = it)
                            state.copy(fields = updatedFields)
                        }
                    }
                }

                errorDto.orderId?.let {
                    val index = mutableUiState.value.fields.indexOfFirst { it is OrderId }
                    if (index != -1) {
                        mutableUiState.update { state ->
                            val updatedFields = state.fields.toMutableList()
                            val item = state.fields[index] as OrderId
                            updatedFields[index] = item.copy(error = it)
                            state.copy(fields = updatedFields)
                        }
                    }
                }

                // The callback-url error is shown on the AdditionalData field.
                errorDto.urlCallback?.let {
                    val index = mutableUiState.value.fields.indexOfFirst { it is AdditionalData }
                    if (index != -1) {
                        mutableUiState.update { state ->
                            val updatedFields = state.fields.toMutableList()
                            val item = state.fields[index] as AdditionalData
                            updatedFields[index] = item.copy(error = it)
                            state.copy(fields = updatedFields)
                        }
                    }
                }

                errorDto.amount?.let {
                    val index = mutableUiState.value.fields.indexOfFirst { it is AmountToPay }
                    if (index != -1) {
                        mutableUiState.update { state ->
                            val updatedFields = state.fields.toMutableList()
                            val item = state.fields[index] as AmountToPay
                            updatedFields[index] = item.copy(error = it)
                            state.copy(fields = updatedFields)
                        }
                    }
                }

                // The discount error goes onto the same AmountToPay field but into
                // discountAmountError, so both errors can be present. Because this update runs
                // after the amount one, it keeps that result.
                errorDto.discountAmount?.let {
                    val index = mutableUiState.value.fields.indexOfFirst { it is AmountToPay }
                    if (index != -1) {
                        mutableUiState.update { state ->
                            val updatedFields = state.fields.toMutableList()
                            val item = state.fields[index] as AmountToPay
                            updatedFields[index] = item.copy(discountAmountError = it)
                            state.copy(fields = updatedFields)
                        }
                    }
                }

            }
        }

        Resource.ResourceState.Loading -> {
            mutableUiState.update { it.copy(isLoading = true) }
        }
    }
}
