/*
 * Handles one resource state for the receive screen: invoke makes a fresh instance that holds the
 * value and runs it at once. A success stores its list as the crypto ramps in the view model's
 * uiState and recomputes the availability of every FIAT method. Loading and Failure change
 * nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

@DebugMetadata(
    c = "com.belvirel.featurereceive.ReceiveViewModel\$getCryptoRamps\$\$inlined\$onSuccess\$1",
    f = "ReceiveViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class CryptoRampsSuccessContinuation(
    completion: Continuation<Any?>?,
    @JvmField val viewModel: ReceiveViewModel
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only through create. invokeSuspend casts it to Resource.ResourceState, so any other
     * value throws.
     */
    @JvmField
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = CryptoRampsSuccessContinuation(completion as Continuation<Any?>, viewModel)
        continuation.state = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The value is cast before create, so an argument that is not a ResourceState fails here
        // rather than later.
        return (create(value as Resource.ResourceState<*, *>, completion as Continuation<*>) as CryptoRampsSuccessContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return when (val current = state as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                val ramps = current.data as List<*>
                // Fiat methods are available only when ramps exist and fiat is allowed
                viewModel.uiState.update { uiState ->
                    val methods = uiState.methods.map { method ->
                        if (method.currencyType == CurrencyType.FIAT) {
                            // isAvailable is overwritten in both directions. For example, two
                            // ramps with fiat allowed give true, while zero ramps give false even
                            // for a method that was available before.
                            method.copy(isAvailable = ramps.isNotEmpty() && uiState.isFiatAllowed)
                        } else {
                            method
                        }
                    }
                    // update may run this lambda more than once if uiState changes concurrently,
                    // so it must stay free of side effects.
                    uiState.copy(cryptoRamps = ramps, methods = methods)
                }
                Unit
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
