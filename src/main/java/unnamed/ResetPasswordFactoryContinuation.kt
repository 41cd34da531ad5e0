/*
 * Queries the repository with params and the input's value, then emits one state on resultFlow:
 * the item list on success, a Failure on error, or a Boolean otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordFactoryContinuation(
    val dependencies: ResetPasswordDependencies,
    val useCaseInput: ResetPasswordInput,
    val resultFlow: FlowCollector<Resource.ResourceState<out List<Wallet2>, Boolean>>
) {
    suspend operator fun invoke(params: String) {
        val response = dependencies.repository.queryItems(params, useCaseInput.value)
        when (response) {
            is Result2.Success -> {
                @Suppress("UNCHECKED_CAST")
                emitValue(resultFlow, response.data as List<Wallet2>)
            }
            is Result2.Failed -> {
                // An exception is reported only when the failed result carries no data; a failure
                // that has data emits its result as a Boolean instead.
                val exception = if (response.data == null) response.exception else null
                if (exception != null) {
                    resultFlow.emit(Resource.ResourceState.Failure<List<Wallet2>, Boolean>(null, exception))
                } else {
                    emitData(resultFlow, response.result() as Boolean)
                }
            }
        }
    }
}
