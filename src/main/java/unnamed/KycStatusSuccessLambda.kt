package unnamed

import kotlin.coroutines.Continuation

/**
 * Success handler of the KYC status request: stores the returned KYC status
 * (or [KycStatus.APPROVED] when absent) in the view model's UI state.
 */
class KycStatusSuccessLambda(
    completion: Continuation<*>?,
    val viewModel: WithdrawalFormViewModel,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value handed to create; invokeSuspend reads it.
     */
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Every invocation works on a fresh instance, so concurrent calls don't share state.
        val lambda = KycStatusSuccessLambda(completion, viewModel)
        lambda.state = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as KycStatusSuccessLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        throwOnFailure(result)
        // Loading and Failure leave the UI state untouched. A null state or any other type falls
        // to else and throws NoWhenBranchMatchedException.
        when (val value = state as Resource.ResourceState<*, *>?) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                val settings = value.data as SettingsModel
                val uiState = viewModel.uiState
                // Compare-and-set loop: each attempt copies the latest value and retries if
                // another writer changed it meanwhile, so no concurrent update is lost.
                do {
                    val current = uiState.value
                    val previous = current as WithdrawalUiState
                    // An absent KYC status counts as APPROVED.
                    val kycStatus = settings.kycStatus ?: KycStatus.APPROVED
                } while (!uiState.compareAndSet(
                        current,
                        WithdrawalUiState.copyDefault(
                            previous, false, kycStatus.code, null, null, null, null, null, null, null, false, null,
                            null, false, false, null, null, false, null, null, null, null, false, 4194301,
                        ),
                    )
                )
            }
            is Resource.ResourceState.Failure -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
