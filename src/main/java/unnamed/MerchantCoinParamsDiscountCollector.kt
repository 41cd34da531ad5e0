/*
 * Coroutine body that reacts to each ResourceState of the discount request for
 * MerchantSettingsCoinParamsViewModel. invoke creates a fresh instance that holds the state in
 * result and runs it at once. Loading is ignored. Success and failure both clear
 * isApplyingDiscount, and only success also sends DiscountAppliedEffect.
 */
package unnamed

import kotlin.jvm.functions.Function2
import unnamed.Resource.ResourceState

class MerchantCoinParamsDiscountCollector(p0: Continuation2<*>?, val viewModel: MerchantSettingsCoinParamsViewModel) :
    SuspendLambda(2, p0), Function2<ResourceState<*, *>, Continuation2<Unit>, Any?> {

    var result: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation2<*>,
    ): Continuation2<Unit> {
        return MerchantCoinParamsDiscountCollector(completion, viewModel).apply {
            result = value
        }
    }

    override fun invoke(p1: ResourceState<*, *>, p2: Continuation2<Unit>): Any? {
        return (create(p1, p2) as MerchantCoinParamsDiscountCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p: Any?): Any? {
        unwrapAndThrow(p)
        val resourceState = result as ResourceState<*, *>
        when (resourceState) {
            is ResourceState.Loading -> {}
            is ResourceState.ResourceSuccess -> {
                // Clear the flag atomically, then notify the screen.
                val uiState = viewModel.uiState
                // compareAndSet fails if another writer changed uiState between the read and the
                // write, so the loop re-reads and retries, keeping that writer's other fields.
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, value.copy(isApplyingDiscount = false))) {
                        break
                    }
                }
                viewModel.sendEffect(DiscountAppliedEffect)
            }

            is ResourceState.Failure -> {
                val uiState = viewModel.uiState
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, value.copy(isApplyingDiscount = false))) {
                        break
                    }
                }
            }
            else -> {
                // Any state other than the three handled ones ends the collection with
                // IllegalStateError.
                throw IllegalStateError(0)
            }
        }
        return Unit
    }
}
