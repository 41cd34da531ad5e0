/*
 * A two-argument suspend lambda that handles one Resource state after an address is generated.
 * create makes a fresh copy holding the value in result, and invoke runs that copy. On success it
 * clears isProcessing, shows a success message and opens the Receive screen with the new address.
 * Loading and Failure do nothing.
 */
package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlin.coroutines.Continuation

@ContextScope(
    c = "com.belvirel.featurereceivegenerateaddress.GenerateAddressViewModel\$onGenerateClick\$\$inlined\$onSuccess\$1",
    f = "GenerateAddressViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class GenerateAddressSuccessLambda(completion: Continuation<Any?>?, val viewModel: GenerateAddressViewModel) :
    SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {

    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = GenerateAddressSuccessLambda(completion as Continuation<Any?>, viewModel)
        lambda.result = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call works on a new instance, so results from separate calls are not shared.
        return (create(p1, p2 as Continuation<*>) as GenerateAddressSuccessLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        // A failed coroutine result is rethrown before the state is read.
        ResultChecks.throwOnFailure(`$result`)
        val res = result as Resource.ResourceState<*, *>

        when (res) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                // The cast throws if the success data is not a RecreateWalletAddressModel.
                val recreatedAddress = (res.data as RecreateWalletAddressModel)
                val state = viewModel.state
                // If another update changes state between the read and the compareAndSet, the loop
                // copies the newer value again, so that update is kept.
                do {
                    val currentState = state.value
                    val newState = currentState.copy(isProcessing = false)
                } while (!state.compareAndSet(currentState, newState))
                viewModel.showMessage(
                    message = ErrorStrings.here(
                        R.string.components_wallet_get_you_have_successfully_changed_the_wallet_address_on_this_network
                    ),
                    variant = AlertVariant.SUCCESS
                )
                // Navigation comes last, after processing is cleared and the message is queued.
                viewModel.navigateTo(OpenScreenEvent(screen = Screen.Receive(address = recreatedAddress.address)))
            }

            is Resource.ResourceState.Failure -> Unit
            else -> throw NoWhenBranchMatchedException()
        }

        return Unit
    }

}
