/*
 * Turns each state of the recurring-payment creation result into changes on the view model's form
 * state. On failure it clears loading, shows the error message and writes each server field error
 * into the matching PaymentField entry. On loading it sets the loading flag. On success it opens
 * the QR code screen for the returned URL, clears loading and selects the recurring payment method
 * through handleIntent. Every write to mutableUiState is a compareAndSet retry loop, so an update
 * made by another writer between the read and the write is kept: the step rereads the state and
 * tries again.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reacts to each state of the request that creates a recurring payment:
 * shows errors on the inputs, toggles loading and opens the QR code screen.
 */
class CreateRecurringPaymentSuspend(
    val viewModel: PaymentByLinkViewModel,
) {
    /**
     * The result is always Unit unless the call throws. Failure is checked first and returns
     * early, so the later branches see only non-failure states.
     */
    operator fun invoke(result: Resource.ResourceState<*, *>): Any {
        if (result is Resource.ResourceState.Failure) {
            // Loops until the snapshot read here is still current when compareAndSet runs. Only
            // isLoading changes, and every other property is carried over from that snapshot.
            do {
                val state = viewModel.mutableUiState.value
                if (viewModel.mutableUiState.compareAndSet(
                        state,
                        state.copy(isLoading = false),
                    )
                ) {
                    break
                }
            } while (true)
            // A null error passes this nullable cast as null. A non-null error of any other type
            // throws ClassCastException.
            val actual = result.error as PaymentByLinkErrorModel?
            if (actual != null) {
                val message = actual.message
                if (message != null) {
                    viewModel.showMessage(UiText.Str(message))
                }
            }
            // The same error object supplies the per-field errors. They are applied in this order:
            // name, order id, callback URL, amount, discount amount.
            val errorModel = result.error
            if (errorModel != null) {
                // For example, errors with name "Required" and amount "Too low" set
                // NameOfPayment.error to "Required" and AmountToPay.error to "Too low". Fields
                // with no error entry keep their current values.
                val errors = errorModel.errors
                if (errors != null) {
                    val mutableUiState: MutableStateFlow<FormState> =
                        viewModel.mutableUiState
                    val name = errors.name
                    name?.let {
                        // The index comes from one snapshot and is reused on every retry, so the
                        // field must stay at that position until the write. If no field matches,
                        // the index is -1 and this error is dropped.
                        val index =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.NameOfPayment }
                        if (index != -1) {
                            do {
                                val state = mutableUiState.value
                                // Copies the list so the fields of the state that was read stay
                                // unchanged. The replacement list goes into a new state through
                                // copy.
                                val newList = ArrayList(state.fields)
                                val field = state.fields[index]
                                // A null element throws NullPointerException with this message. A
                                // non-null element of a different type throws ClassCastException
                                // at the cast. Only a NameOfPayment passes.
                                val nameOfPayment = if (field !=
                                    null
                                ) {
                                    field as PaymentField.NameOfPayment
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.NameOfPayment")
                                }
                                newList[index] = nameOfPayment.copy(error = name)
                                // If the state changed after it was read, compareAndSet fails and
                                // the loop rebuilds newList from the fresh value.
                                if (mutableUiState.compareAndSet(state, state.copy(fields = newList))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val orderId = errors.orderId
                    orderId?.let {
                        // Same retry pattern as the name error, writing the order id error into
                        // the OrderId field.
                        val index =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.OrderId }
                        if (index != -1) {
                            do {
                                val state = mutableUiState.value
                                val newList = ArrayList(state.fields)
                                val field = state.fields[index]
                                val orderIdField = if (field !=
                                    null
                                ) {
                                    field as PaymentField.OrderId
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.OrderId")
                                }
                                newList[index] = orderIdField.copy(error = orderId)
                                if (mutableUiState.compareAndSet(state, state.copy(fields = newList))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val urlCallback = errors.urlCallback
                    urlCallback?.let {
                        val index =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.AdditionalData }
                        // Without an AdditionalData field in the list, the callback URL error is
                        // dropped.
                        if (index != -1) {
                            do {
                                val state = mutableUiState.value
                                val newList = ArrayList(state.fields)
                                val field = state.fields[index]
                                val additionalData = if (field !=
                                    null
                                ) {
                                    field as PaymentField.AdditionalData
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.AdditionalData")
                                }
                                // The callback URL error has no field of its own. It goes into
                                // the AdditionalData field's error.
                                newList[index] = additionalData.copy(error = urlCallback)
                                if (mutableUiState.compareAndSet(state, state.copy(fields = newList))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val amount = errors.amount
                    amount?.let {
                        // Sets the amount error on the AmountToPay field's error property.
                        val index =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }
                        if (index != -1) {
                            do {
                                val state = mutableUiState.value
                                val newList = ArrayList(state.fields)
                                val field = state.fields[index]
                                val amountToPay = if (field !=
                                    null
                                ) {
                                    field as PaymentField.AmountToPay
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.AmountToPay")
                                }
                                newList[index] = amountToPay.copy(error = amount)
                                if (mutableUiState.compareAndSet(state, state.copy(fields = newList))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val discountAmount = errors.discountAmount
                    discountAmount?.let {
                        // The discount error targets the same AmountToPay field but sets
                        // discountAmountError, so both errors can be set at once. This loop
                        // rereads the state, so it starts from the copy that already holds the
                        // amount error.
                        val index =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }
                        if (index != -1) {
                            do {
                                val state = mutableUiState.value
                                val newList = ArrayList(state.fields)
                                val field = state.fields[index]
                                val amountToPay = if (field !=
                                    null
                                ) {
                                    field as PaymentField.AmountToPay
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.AmountToPay")
                                }
                                newList[index] = amountToPay.copy(discountAmountError = discountAmount)
                                if (mutableUiState.compareAndSet(state, state.copy(fields = newList))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                }
            }
            // Failure handling ends here, whether or not any error was present.
            return Unit
        }
        // Loading is matched by equality rather than by type, and it only sets the loading flag.
        if (result == Resource.ResourceState.Loading) {
            do {
                val state = viewModel.mutableUiState.value
                if (viewModel.mutableUiState.compareAndSet(
                        state,
                        state.copy(isLoading = true),
                    )
                ) {
                    break
                }
            } while (true)
        } else if (result is Resource.ResourceState.ResourceSuccess) {
            val data = result.data
            // The success data must be a RecurrenceModel or this cast throws. A null url skips the
            // QR effect, but loading is still cleared and the payment type is still selected.
            val url = (data as RecurrenceModel).url
            if (url != null) {
                // The QR code screen gets the url as its link and RECURRING as its payment type.
                viewModel.sendEffect(
                    PaymentByLinkEffect.OpenQrCode(
                        event =
                            Screen.PaymentByLinkQrCode(
                                link = url,
                                type = Screen.PaymentByLinkQrCode.PaymentType.RECURRING,
                            ),
                    ),
                )
            }
            // Clears loading after the effect has been sent.
            do {
                val state = viewModel.mutableUiState.value
                if (viewModel.mutableUiState.compareAndSet(
                        state,
                        state.copy(isLoading = false),
                    )
                ) {
                    break
                }
            } while (true)
            // Sends a PaymentTypeSelected event for RecurringPayment back through the view model's
            // own intent handling.
            viewModel.handleIntent(PaymentFormEvent.PaymentTypeSelected(PaymentMethod.RecurringPayment))
        } else {
            // Any state that is not Failure, Loading or ResourceSuccess throws
            // NoWhenBranchMatchedException.
            throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
