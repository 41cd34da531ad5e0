/*
 * Turns a confirmed dialog result into an add-contact or change-contact request and runs it
 * through the matching use case. run copies the confirm entries into batch items. The inner
 * collector then reads the view model's current pin action and confirmation type to pick the
 * request, the success message and the use case. A failure collector and a success collector are
 * chained onto the resulting flow with onEach, and the flow is handed to the view model's
 * launchFlow. Success calls onSuccess, shows a success alert and sends
 * ConfirmationSucceededEffect. Failure may report the ApiError to onFailure.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach

class ShowConfirmationDialogCoroutine2(private val viewModel: EmailPhoneViewModel) {
    suspend fun run(v: DialogAction.Confirmation.Result) {
        // Capacity matches the entry count. Each entry keeps its type, code, payload and position,
        // so two confirm entries give two batch items in the same order.
        val list = ArrayList<BatchItem>(v.confirmList.size)
        for (item in v.confirmList) {
            list.add(BatchItem(item.type, item.code, item.payload))
        }
        ConfirmationDialogCollector(viewModel, list, v).run()
    }

    private class ConfirmationDialogCollector(
        private val viewModel: EmailPhoneViewModel,
        private val list: ArrayList<BatchItem>,
        private val v: DialogAction.Confirmation.Result
    ) {
        suspend fun run() {
            // coroutineScope passes itself as the scope to execute and launchFlow. run does not
            // return until every child started in that scope has finished.
            coroutineScope {
                val state = viewModel.mutableState.value
                val result = state.action
                val AddEmailAction = result is PinAction.AddEmail
            
                // Add actions build an AddContactRequest and change actions build a
                // ChangeContactRequest. Any other action gives no flow, so nothing is launched.
                val flow = if (AddEmailAction || result is PinAction.AddPhone) {
                   // Uses the email success text for AddEmail and the phone success text for any
                   // other add action.
                   val messageRes = if (viewModel.mutableState.value.action is PinAction.AddEmail) {
                        R.string.settingsemailphone_message_email_add_success
                    } else {
                        R.string.settingsemailphone_message_phone_add_success
                    }
                    // Without a confirmation type there is no name for the request, so this branch
                    // yields null and no request is sent.
                    val name = viewModel.mutableState.value.confirmationType?.name
                    if (name != null) {
                        val actionState = AddContactRequest(name, list)
                        // The flow is not collected here. For each emission the failure collector
                        // runs before the success collector, and each one ignores the states it
                        // does not handle.
                        val flow = viewModel.addContactUseCase.execute(actionState, this)
                        flow
                            .onEach { AddContactFailureCollector(v).emit(it) }
                            .onEach { AddContactSuccessCollector(v, viewModel, messageRes).emit(it) }
                    } else {
                        null
                    }
                } else if (result is PinAction.ChangeEmail || result is PinAction.ChangePhone) {
                    // Same choice as the add branch, using the change texts.
                    val messageRes = if (viewModel.mutableState.value.action is PinAction.ChangeEmail) {
                        R.string.settingsemailphone_message_email_change_success
                    } else {
                        R.string.settingsemailphone_message_phone_change_success
                    }
                    val name = viewModel.mutableState.value.confirmationType?.name
                    if (name != null) {
                        val actionState = ChangeContactRequest(name, list)
                        val flow = viewModel.changeContactUseCase.execute(actionState, this)
                        flow
                            .onEach { ChangeContactFailureCollector(v).emit(it) }
                            .onEach { ChangeContactSuccessCollector(v, viewModel, messageRes).emit(it) }
                    } else {
                        null
                    }
                } else {
                    null
                }
            
                // A null flow means an unsupported action or a missing confirmation type.
                // Otherwise launchFlow receives the view model's confirmJob and the SKIP policy.
                if (flow != null) {
                    viewModel.launchFlow(flow, viewModel.confirmJob, this, LaunchPolicy.SKIP)
                }
            }
        }

        private class ChangeContactSuccessCollector(
            private val v: DialogAction.Confirmation.Result,
            private val viewModel: EmailPhoneViewModel,
            private val messageRes: Int
        ) {
            /**
             * Loading and Failure do nothing. Only ResourceSuccess calls onSuccess first, then
             * shows the success alert and sends the effect.
             */
            suspend fun emit(result: Resource.ResourceState<Any, ApiError>) {
                when (result) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        v.onSuccess.invoke()
                        val message = ResourceText.resource(messageRes)
                        viewModel.showMessage(message, AlertVariant.SUCCESS)
                        viewModel.sendEffect(ConfirmationSucceededEffect)
                    }
                    is Resource.ResourceState.Failure -> {}
                }
            }
        }

        private class ChangeContactFailureCollector(
            private val v: DialogAction.Confirmation.Result
        ) {
            suspend fun emit(result: Resource.ResourceState<Any, ApiError>) {
                when (result) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {}
                    is Resource.ResourceState.Failure -> {
                        // onFailure is called only when isError() returns false. Otherwise the
                        // failure passes with no callback.
                        if (!result.isError()) {
                            val value = result.error as ApiError
                            v.onFailure.invoke(value)
                        }
                    }
                }
            }
        }

        private class AddContactSuccessCollector(
            private val v: DialogAction.Confirmation.Result,
            private val viewModel: EmailPhoneViewModel,
            private val messageRes: Int
        ) {
            suspend fun emit(result: Resource.ResourceState<Any, ApiError>) {
                when (result) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        v.onSuccess.invoke()
                        val message = ResourceText.resource(messageRes)
                        viewModel.showMessage(message, AlertVariant.SUCCESS)
                        viewModel.sendEffect(ConfirmationSucceededEffect)
                    }
                    is Resource.ResourceState.Failure -> {}
                }
            }
        }

        private class AddContactFailureCollector(
            private val v: DialogAction.Confirmation.Result
        ) {
            suspend fun emit(result: Resource.ResourceState<Any, ApiError>) {
                when (result) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {}
                    is Resource.ResourceState.Failure -> {
                        // Same rule as the change path: onFailure gets the ApiError only when
                        // isError() is false.
                        if (!result.isError()) {
                            val value = result.error as ApiError
                            v.onFailure.invoke(value)
                        }
                    }
                }
            }
        }
    }
}
