/*
 * Suspend lambda that reacts to one resource state from adding an address. On Loading it replaces
 * the view model's uiState value with a copy whose first constructor argument is true. On success
 * or failure it does nothing, and any other state ends in a thrown kI1. create binds a fresh
 * instance to the same view model with the incoming value, and invoke runs that instance at once.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(
    c = "com.samplepay.featurewhitelistautowithdrawaladd.AddEditAddressAutoWithdrawalViewModel\$onAddAddressClick\$\$inlined\$onRunning\$1",
    f = "AddEditAddressAutoWithdrawalViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class AddEditAddressOnRunningContinuation(
    @JvmField val viewModel: AddEditAddressAutoWithdrawalViewModel,
    completion: Continuation<*>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var state: Any? = null

    /**
     * Each call gets its own instance, so the state read by invokeSuspend is the value passed in
     * here and never one left over from an earlier run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = AddEditAddressOnRunningContinuation(viewModel, completion)
        continuation.state = value
        @Suppress("UNCHECKED_CAST")
        return continuation as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The value must be a Resource.ResourceState; anything else fails the cast before the
        // lambda body runs.
        return (create(value as Resource.ResourceState<*, *>, completion as Continuation<*>) as AddEditAddressOnRunningContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        val state = this.state as Resource.ResourceState<*, *>
        if (state is Resource.ResourceState.Loading) {
            val viewModel = this.viewModel
            // Reads the current state and asks flow.b to swap it for the copy, repeating with a
            // fresh read each time flow.b returns false, so the copy is always made from the value
            // that is actually replaced.
            do {
                val flow = viewModel.uiState
                val value = flow.value
            } while (!flow.b(value, (value as AddEditAddressAutoWithdrawalState).copy(true)))
        } else if (state !is Resource.ResourceState.ResourceSuccess && state !is Resource.ResourceState.Failure) {
            throw kI1(0)
        }
        return Unit
    }
}
