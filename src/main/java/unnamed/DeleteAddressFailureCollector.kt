/*
 * Suspend lambda that reacts to each resource state it is given. Loading and success are ignored.
 * A failure not yet marked handled makes the view model show the failure's error as UI text. Any
 * other state throws.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class DeleteAddressFailureCollector(
    private val viewModel: AddressDetailsViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Resource.ResourceState<*, *>, Continuation<Unit>, Any?> {
    /**
     * Holds the state passed to create. invokeSuspend reads it back.
     */
    private var value: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        DeleteAddressFailureCollector(viewModel, completion as Continuation<Any?>).also {
            it.value = value
        }

    /**
     * Each call builds a fresh copy through create and runs that copy, so the stored state belongs
     * to this call alone.
     */
    override operator fun invoke(
        state: Resource.ResourceState<*, *>,
        completion: Continuation<Unit>,
    ): Any? = (create(state, completion) as DeleteAddressFailureCollector).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.unwrapAndThrow()
        when (val state = value as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading,
            is Resource.ResourceState.ResourceSuccess,
            -> {
            }
            is Resource.ResourceState.Failure ->
                if (!state.isHandled) {
                    viewModel.showMessage(
                        (state.error as String).toUiText(),
                    )
                }
            else -> throw IllegalStateError(0)
        }
        return Unit
    }
}
