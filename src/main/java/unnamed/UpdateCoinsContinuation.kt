/*
 * Suspend lambda that loads convert pairs for coinCode and writes them into the auto-convert
 * screen state. invokeSuspend fetches through viewModel.navigationEvents and suspends at most
 * once. On a ResourceSuccess it rebuilds the pair map and swaps it into stateFlow together with
 * the enabled count. Any other resource state leaves the screen state untouched.
 */
package unnamed

@DebugMetadata(
    f = "MerchantSettingsAutoConvertViewModel.kt",
    l = [120],
    m = "invokeSuspend",
    c = "com.acmepay.featuremerchantsettingsautoconvert.MerchantSettingsAutoConvertViewModel\$updateCoins\$1"
)
class UpdateCoinsContinuation(
    private val viewModel: MerchantSettingsAutoConvertViewModel,
    private val coinCode: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), 
    Function2<Any?, Any?, Any?> {

    /**
     * 0 before the fetch, 1 when resumed with the fetch result; any other value throws.
     */
    private var label: Int = 0

    /**
     * The scope passed in is not kept; only viewModel and coinCode carry over to the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return UpdateCoinsContinuation(viewModel, coinCode, completion as Continuation<Any?>)
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as UpdateCoinsContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val callResult: Any?

        when (label) {
            0 -> {
                ExceptionWrappers.unwrapAndThrow(result)
                val useCase = viewModel.navigationEvents
                // Set before fetching, so a suspended fetch resumes into branch 1.
                label = 1
                callResult = useCase.fetchResult(coinCode, this)
                if (callResult === suspended) {
                    return suspended
                }
            }
            1 -> {
                ExceptionWrappers.unwrapAndThrow(result)
                callResult = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val resourceState = callResult as Resource.ResourceState<*, *>
        // Loading and failure states skip the update and return Unit.
        if (resourceState is Resource.ResourceState.ResourceSuccess<*>) {
            val model = resourceState.data as ConvertPairsModel
            val status = viewModel.stateFlow

            // The map is rebuilt on every retry. compareAndSet fails if another writer changed the
            // state after it was read, so the loop repeats until its update applies to the latest
            // value.
            do {
                val value = status.value
                val current = value as AutoConvertState

                // Keyed by the source currency code; when two pairs share a code, the later one
                // wins, so two USD pairs leave a single entry.
                val map = model.convertPairs.associateBy(
                    { pair -> pair.currency.code },
                    { pair ->
                        val currency = pair.currency
                        val header = CurrencyHeader(currency.code, currency.name)
                        val targets = pair.targets.map { target ->
                            MerchantConvertToUiModel(
                                target.currencyCode,
                                target.rate,
                                target.commission,
                                target.status,
                                target.iconUrl
                            )
                        }
                        val selected = pair.selectedTarget
                        // The selected target is copied into the same UI model used for each entry
                        // in targets.
                        val selectedModel = MerchantConvertToUiModel(
                            selected.currencyCode,
                            selected.rate,
                            selected.commission,
                            selected.status,
                            selected.iconUrl
                        )
                        // Every item is built with its last argument set to false.
                        AutoConvertPairItem(header, targets, selectedModel, pair.isEnabled, false)
                    }
                )
            } while (
                !status.compareAndSet(
                    value,
                    current.copy(
                        enabledPairCount = model.enabledCount,
                        autoConvertPairs = map
                    )
                )
            )
        }

        return Unit
    }
}
