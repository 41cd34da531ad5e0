/*
 * Suspend lambda that maps one Resource state from the branding-disable call onto the view model's
 * BrandingState flow. create copies the view model and stores the incoming state in authState, and
 * invoke runs the new copy at once. invokeSuspend has no suspension point. Each branch retries
 * compareAndSet on stateFlow until its update lands, so a change made by another writer between
 * the read and the swap is not overwritten with stale data.
 */
package unnamed

@DebugMetadata(
    f = "MerchantSettingsViewModel.kt",
    l = [],
    m = "invokeSuspend",
    c = "com.acmepay.featuremerchantsettings.MerchantSettingsViewModel\$disableMerchantBranding\$1\$1"
)
internal class DisableBrandingContinuation2(
    private val viewModel: MerchantBrandingViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Set only by create; invokeSuspend casts it to ResourceState.
     */
    private var authState: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = DisableBrandingContinuation2(viewModel, completion as Continuation<Any?>)
        continuation.authState = value
        return continuation
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any =
        (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as DisableBrandingContinuation2)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any {
        ExceptionWrappers.unwrapAndThrow(result)
        val state = authState as Resource.ResourceState<*, *>
        // Loading only raises isLoading, and a Failure clears it.
        val isLoading = state == Resource.ResourceState.Loading
        val viewModel = this.viewModel

        if (isLoading) {
            val stateFlow = viewModel.stateFlow

            while (true) {
                val value = stateFlow.value
                val current = value as BrandingState
                // Only isLoading changes; the rest of the current state is kept.
                val updated = stateFlow.compareAndSet(value, current.copy(isLoading = true))
                if (updated) break
            }
        } else if (state !is Resource.ResourceState.Failure<*>) {
            // Any state other than Loading, Failure or ResourceSuccess throws.
            if (state !is Resource.ResourceState.ResourceSuccess<*>) {
                throw NoWhenBranchMatchedException()
            }

            val stateFlow = viewModel.stateFlow

            while (true) {
                val value = stateFlow.value
                val current = value as BrandingState
                // On success the whole state is replaced: the branding passes through copyWith(it,
                // false) when it is present, stays null otherwise, and the second argument is
                // false.
                val updated = stateFlow.compareAndSet(
                    value,
                    BrandingState(
                        current.branding?.let { MerchantBranding.copyWith(it, false) },
                        false
                    )
                )
                if (updated) break
            }
        } else {
            val stateFlow = viewModel.stateFlow

            while (true) {
                val value = stateFlow.value
                val current = value as BrandingState
                val updated = stateFlow.compareAndSet(value, current.copy(isLoading = false))
                if (updated) break
            }
        }

        return Unit
    }
}
