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
    operator fun invoke(amount: Resource.ResourceState<*, *>): Any {
        val res = amount as Resource.ResourceState<*, *>
        val viewModel: PaymentByLinkViewModel = viewModel
        // Loading is switched off first, so the form is usable again even when the error has no
        // message and no field errors.
        if (res is Resource.ResourceState.Failure) {
            // compareAndSet retry loop. If another writer changed the state between the read and
            // the write, it rereads and reapplies, so neither update is lost.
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
            val actual = res.error as PaymentByLinkErrorModel?
            if (actual != null) {
                val message = actual.message
                if (message != null) {
                    viewModel.showMessage(UiText.Str(message))
                }
            }
            // The message and the field errors are read independently. A failure may carry either,
            // both or neither.
            val actual2 = res.error as PaymentByLinkErrorModel?
            if (actual2 != null) {
                val errors = actual2.errors
                if (errors != null) {
                    val mutableUiState: MutableStateFlow<FormState> =
                        viewModel.mutableUiState
                    val name = errors.name
                    name?.let {
                        // The field is found by type, not by position. If the form has no such
                        // field, indexOfFirst gives -1 and this error is dropped.
                        val fields =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.NameOfPayment }
                        if (fields != -1) {
                            do {
                                val state3 = mutableUiState.value
                                // A new list is built each round. The list in the read state stays
                                // as it was, and that state is what compareAndSet compares
                                // against.
                                val newList = ArrayList(state3.fields)
                                // The index found before the loop is reused on every retry. A null
                                // entry throws NullPointerException, and an entry of another type
                                // fails the cast.
                                val field = state3.fields[fields]
                                val nameOfPayment = if (field !=
                                    null
                                ) {
                                    field as PaymentField.NameOfPayment
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.NameOfPayment")
                                }
                                newList[fields] = nameOfPayment.copy(error = name)
                                if (mutableUiState.compareAndSet(state3, state3.copy(fields = newList))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val orderId = errors.orderId
                    orderId?.let {
                        val fields2 =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.OrderId }
                        if (fields2 != -1) {
                            do {
                                val state4 = mutableUiState.value
                                val newList2 = ArrayList(state4.fields)
                                val field2 = state4.fields[fields2]
                                val orderId2 = if (field2 !=
                                    null
                                ) {
                                    field2 as PaymentField.OrderId
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.OrderId")
                                }
                                newList2[fields2] = orderId2.copy(error = orderId)
                                if (mutableUiState.compareAndSet(state4, state4.copy(fields = newList2))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val urlCallback = errors.urlCallback
                    urlCallback?.let {
                        val fields3 =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.AdditionalData }
                        if (fields3 != -1) {
                            do {
                                val state5 = mutableUiState.value
                                val newList3 = ArrayList(state5.fields)
                                val field3 = state5.fields[fields3]
                                val additionalData = if (field3 !=
                                    null
                                ) {
                                    field3 as PaymentField.AdditionalData
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.AdditionalData")
                                }
                                // The callback URL error has no field of its own. It goes into
                                // the AdditionalData field's error.
                                newList3[fields3] = additionalData.copy(error = urlCallback)
                                if (mutableUiState.compareAndSet(state5, state5.copy(fields = newList3))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val amount = errors.amount
                    amount?.let {
                        val fields4 =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }
                        if (fields4 != -1) {
                            do {
                                val state6 = mutableUiState.value
                                val newList4 = ArrayList(state6.fields)
                                val field4 = state6.fields[fields4]
                                val amountToPay = if (field4 !=
                                    null
                                ) {
                                    field4 as PaymentField.AmountToPay
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.AmountToPay")
                                }
                                newList4[fields4] = amountToPay.copy(error = amount)
                                if (mutableUiState.compareAndSet(state6, state6.copy(fields = newList4))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                    val discountAmount = errors.discountAmount
                    // The discount error lands on the same AmountToPay field as the amount error.
                    // Each write rereads the state, so when both are present the earlier one is
                    // kept.
                    discountAmount?.let {
                        val fields5 =
                            mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }
                        if (fields5 != -1) {
                            do {
                                val state7 = mutableUiState.value
                                val newList5 = ArrayList(state7.fields)
                                val field5 = state7.fields[fields5]
                                val amountToPay2 = if (field5 !=
                                    null
                                ) {
                                    field5 as PaymentField.AmountToPay
                                } else {
                                    throw NullPointerException(/* message = */ "null cannot be cast to non-null type com.belvirel.bundle.ui.screen.business.items.merchantDetail.paymentByLink.paymentByLink.uiState.PaymentByLinkInputs.AmountToPay")
                                }
                                newList5[fields5] = amountToPay2.copy(discountAmountError = discountAmount)
                                if (mutableUiState.compareAndSet(state7, state7.copy(fields = newList5))) {
                                    break
                                }
                            } while (true)
                        }
                    }
                }
            }
            // Failure returns here, so the checks below only see Loading or success.
            return Unit
        }
        // Loading carries no data and is matched by equality rather than by type.
        if (res == Resource.ResourceState.Loading) {
            do {
                val state8 = viewModel.mutableUiState.value
                if (viewModel.mutableUiState.compareAndSet(
                        state8,
                        state8.copy(isLoading = true),
                    )
                ) {
                    break
                }
            } while (true)
        } else if (res is Resource.ResourceState.ResourceSuccess) {
            val actual3 = res.data
            // The cast throws if the data is not a RecurrenceModel. A null url opens no QR screen,
            // but loading is still cleared below.
            val url = (actual3 as RecurrenceModel).url
            if (url != null) {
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
            do {
                val state9 = viewModel.mutableUiState.value
                if (viewModel.mutableUiState.compareAndSet(
                        state9,
                        state9.copy(isLoading = false),
                    )
                ) {
                    break
                }
            } while (true)
            // After a successful create, the form is switched to the recurring payment type.
            viewModel.handleIntent(PaymentFormEvent.PaymentTypeSelected(PaymentMethod.RecurringPayment))
        } else {
            // Any state other than Failure, Loading or success throws.
            throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
