/*
 * Runs the work that follows a confirmed dialog. It turns the confirmed address items into
 * BatchItems and picks a request by the action in the view model's current ApiWhitelistState. It
 * then passes the resulting flow, wrapped in failure and success handlers, to II0.b in the view
 * model's coroutine context. create copies the view model and the dialog result into a fresh
 * instance, and invoke runs that instance once with Unit. The body has no suspension points, so it
 * finishes in one call.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(c = "com.belvirel.featurewhitelistapi.ApiWhitelistViewModel\$showConfirmationDialog\$1", f = "ApiWhitelistViewModel.kt", l = [], m = "invokeSuspend")
class ShowConfirmationDialogContinuation2(
    @JvmField val apiWhitelistViewModel: ApiWhitelistViewModel,
    completion: Continuation<Any?>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = ShowConfirmationDialogContinuation2(apiWhitelistViewModel, completion as Continuation<Any?>)
        // The dialog result is kept in result so invokeSuspend can read it after creation.
        continuation.result = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(value: Any?, value2: Any?): Any? {
        // The cast checks the value's type before any work starts; a value of another type throws
        // ClassCastException here.
        return (create(value as DialogAction.Confirmation.Result, value2 as Continuation<*>) as ShowConfirmationDialogContinuation2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        Wi2.b(o)
        val confirmation = this.result as DialogAction.Confirmation.Result

        val confirmList: Iterable<*> = confirmation.confirmList
        // CollectionUtils.A(confirmList, 10) sizes the list before the copy loop.
        val arrayList = ArrayList<BatchItem>(CollectionUtils.A(confirmList, 10))
        for (item in confirmList) {
            val addressConfirmInfoItem = item as DialogAction.Confirmation.Result.AddressConfirmInfoItem
            // Each item must be an AddressConfirmInfoItem. Its type, code and label become one
            // BatchItem, in the same order as in confirmList.
            arrayList.add(BatchItem(addressConfirmInfoItem.type, addressConfirmInfoItem.code, addressConfirmInfoItem.label))
        }
        val viewModel = this.apiWhitelistViewModel
        // The action is read from the state when this body runs, not when the dialog was shown.
        val action = (viewModel.a1.a.value as ApiWhitelistState).d
        val onSuccessCallback = confirmation.onSuccess
        val failureCallback = confirmation.onFailure

        val coroutineContext = viewModel.P0
        // Ordinal 0 sends an AddressWithTagRequest through T0, and ordinal 1 sends an
        // AddressRequest of type API through U0. Any other ordinal throws kI1(0).
        when (action.ordinal) {
            0 -> {
                val flow = viewModel.T0.g(AddressWithTagRequest(arrayList), coroutineContext)
                val errorHandler = ShowConfirmationDialogErrorHandler1(null, failureCallback)
                // The error handler wraps the request flow first and the success handler wraps
                // that, so the success stage sees the output of the error stage.
                val handledFlow = TransformingFlow(flow, errorHandler, 0)
                val successHandler = ShowConfirmationDialogSuccessHandler1(null, viewModel, onSuccessCallback)
                // Branch 0 passes b1 and branch 1 passes c1, each with the same coroutine context.
                II0.b(TransformingFlow(handledFlow, successHandler, 0), viewModel.b1, coroutineContext)
            }
            1 -> {
                val flow = viewModel.U0.g(AddressRequest(RequestType.API, arrayList), coroutineContext)
                val errorHandler = ShowConfirmationDialogErrorHandler2(null, failureCallback)
                val handledFlow = TransformingFlow(flow, errorHandler, 0)
                val successHandler = ShowConfirmationDialogSuccessHandler2(null, viewModel, onSuccessCallback)
                II0.b(TransformingFlow(handledFlow, successHandler, 0), viewModel.c1, coroutineContext)
            }
            else -> throw kI1(0)
        }
        return Unit
    }
}
