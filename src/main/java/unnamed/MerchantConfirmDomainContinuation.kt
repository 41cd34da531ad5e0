/*
 * Applies each domain-check result to MerchantConfirmDomainViewModel's state. invoke casts its two
 * arguments, create builds a fresh instance that holds the incoming Resource.ResourceState in
 * resultState, and invokeSuspend reads that field back and acts on it. Only a success changes the
 * view model; a loading or failure state leaves it as it is.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(
    c = "com.belvirel.featuremerchantsettingsconfirmdomain.MerchantConfirmDomainViewModel\$requestDomainCheck\$\$inlined\$onSuccess\$1",
    f = "MerchantConfirmDomainViewModel.kt",
    l = [],
    m = "invokeSuspend",
)
class MerchantConfirmDomainContinuation(
    completion: Continuation<*>?,
    val viewModel: MerchantConfirmDomainViewModel,
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set by create before invokeSuspend runs; the cast in invokeSuspend throws if this is still
     * null or is not a ResourceState.
     */
    @JvmField
    var resultState: Any? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val invocation = MerchantConfirmDomainContinuation(completion, viewModel)
        invocation.resultState = value
        @Suppress("UNCHECKED_CAST")
        return invocation as Continuation<Unit>
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as MerchantConfirmDomainContinuation).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        val state = resultState as Resource.ResourceState<*, *>
        when {
            state is Resource.ResourceState.Loading -> {}
            state is Resource.ResourceState.ResourceSuccess -> {
                val data = state.data as DomainCheckResult
                val stateFlow = viewModel.state
                var current: ConfirmDomainUiState
                var domainActive: Boolean
                // Retries until compareAndSet succeeds, so a change another writer makes to state
                // between this read and this write is not lost.
                do {
                    current = stateFlow.value
                    // A null isConfirmed counts as inactive, since null == true is false.
                    domainActive = data.isConfirmed == true
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            confirmMessage = ConfirmMessage(data.name, data.isConfirmed, data.value),
                            isDomainActive = domainActive,
                            isLoading = false,
                        ),
                    )
                )
            }
            // A Failure matches no branch and changes nothing; any other state type throws.
            state !is Resource.ResourceState.Failure -> throw kI1(0)
        }
        return Unit
    }
}
