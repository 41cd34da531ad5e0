/*
 * Turns a confirmation dialog result into a code check and reports its outcome back to the dialog.
 * The collector maps the confirmed items into batch items, then runs ConfirmationDialogFlow inside
 * its own coroutine scope. The flow sends those items to the view model's execute call and passes
 * each emitted state through the failure handler, then the success handler. It then hands the
 * result to the view model to collect under its sequence id.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach

class ConfirmationDialogCollector(
    private val viewModel: TransferViewModel
) {
    suspend operator fun invoke(result: DialogAction.Confirmation.Result) {
        // Each confirmed item becomes one BatchItem with the same type, code and payload, so the
        // batch keeps the dialog's order and size.
        val batchItems = result.confirmList.map { item -> 
            BatchItem(
                type = item.type, 
                code = item.code, 
                payload = item.payload
            ) 
        }
        
        // coroutineScope makes invoke suspend until everything the flow launches in this scope has
        // finished.
        coroutineScope {
            ConfirmationDialogFlow(
                scope = this,
                viewModel = viewModel, 
                items = ArrayList(batchItems), 
                result = result
            )()
        }
    }

    class ConfirmationDialogFlow(
        private val scope: CoroutineScope,
        private val viewModel: TransferViewModel,
        private val items: ArrayList<BatchItem>,
        private val result: DialogAction.Confirmation.Result
    ) {
        /**
         * The flow is only built and handed on here, because onEach is lazy: the handlers run as
         * the view model collects it, with the failure stage before the success stage for every
         * state.
         */
        suspend operator fun invoke() {
            // Запускаем проверку кода в корутине
            val checkFlow = viewModel.navigationArgs.execute(
                TransferCheckCodeData(items), 
                scope
            )

            // Обрабатываем результат проверки
            val handledFlow = checkFlow
                .onEach { resourceState -> 
                    ConfirmationFailureHandler(result)(resourceState) 
                }
                .onEach { resourceState -> 
                    ConfirmationSuccessHandler(result, viewModel)(resourceState) 
                }

            // Собираем результаты
            viewModel.collectFlowWithDispatcher(handledFlow, viewModel.sequenceId, scope, CollectMode.SKIP)
        }

        class ConfirmationFailureHandler(
            private val result: DialogAction.Confirmation.Result
        ) {
            suspend operator fun invoke(
                resourceState: Resource.ResourceState<TransferCheckCodeModel, CodeConfirmErrorModel>
            ) {
                when (resourceState) {
                    is Resource.ResourceState.Loading -> { /* Ignore loading state */ }
                    is Resource.ResourceState.ResourceSuccess -> { /* Handled by next stage */ }
                    is Resource.ResourceState.Failure -> {
                        // Failures already flagged as handled are skipped, so the dialog hears
                        // only of errors nothing else has dealt with.
                        if (!resourceState.isHandled) {
                            result.onFailure(resourceState.error)
                        }
                    }
                }
            }
        }

        class ConfirmationSuccessHandler(
            private val result: DialogAction.Confirmation.Result,
            private val viewModel: TransferViewModel
        ) {
            suspend operator fun invoke(
                resourceState: Resource.ResourceState<TransferCheckCodeModel, CodeConfirmErrorModel>
            ) {
                when (resourceState) {
                    is Resource.ResourceState.Loading -> { /* Ignore loading state */ }
                    is Resource.ResourceState.ResourceSuccess -> {
                        // The dialog is told of success before the view model receives the check
                        // data.
                        result.onSuccess()
                        viewModel.emitTransferSuccess(resourceState.data)
                    }
                    is Resource.ResourceState.Failure -> { /* Errors are handled by the failure stage */ }
                }
            }
        }
    }
}
