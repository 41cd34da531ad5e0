/*
 * Suspend lambda that handles a resource state for the staked coin screen. Loading and failure
 * change nothing, while a success rebuilds the user's staked data and stores it in the view
 * model's state flow. Each invoke creates a fresh instance that holds its argument in state and
 * runs the body at once, so no object handles two values. Any other state, null included, throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class StakingInfoOnSuccess(
    completion: Continuation<Any?>?,
    val viewModel: StakedCoinInfoViewModel
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<*>, Any?>
{
    /**
     * Holds the argument passed to invoke. create sets it before invokeSuspend reads it.
     */
    var state: Any? = null
    
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        val sf = StakingInfoOnSuccess(completion as Continuation<Any?>, this.viewModel)
        sf.state = value
        return sf as Continuation<kotlin.Unit>
    }
    
    public override operator fun invoke(
        p1: Any?,
        p2: Continuation<*>
    ): Any? = (create(p1 as Resource.ResourceState<*, *>?, p2) as StakingInfoOnSuccess).invokeSuspend(Result.success(kotlin.Unit))
    
    public override fun invokeSuspend(result: Result<Any?>): Any?
    {
        // Rethrows any exception passed in as the resume result before the state is touched.
        result.getOrThrow()
        val success = this.state as Resource.ResourceState<*, *>?
        if (success is Resource.ResourceState.Loading) return kotlin.Unit
        if (success is Resource.ResourceState.ResourceSuccess<*>)
        {
            val data = success.data as UserStakedModel
            val currency = data.currency
            val stateFlow = this.viewModel.state
            
            // Retry until the new state is stored without a concurrent change in between
            while (true)
            {
                val oldValue = stateFlow.value
                val currentState = oldValue as StakedCoinInfoState
                var staked: String? = null
                var updatedCurrency: CurrencyModel? = null
                // Without a currency, the new model carries a null currency. Otherwise only the
                // staked amount is reformatted and the other currency fields are copied as they
                // are.
                if (currency != null)
                {
                    val rawStaked = currency.staked
                    if (rawStaked != null)
                    {
                        staked = StringUtils.formatGroupedInteger(rawStaked)
                    }
                    updatedCurrency = CurrencyModel(
                        currency.currencyName,
                        currency.currencySymbol,
                        currency.currencyCode,
                        staked,
                        currency.totalReward,
                        currency.isExistsBurnable,
                        currency.percentageDistribution
                    )
                }
                val stakings = data.stakings
                val records = data.records
                // Built from the freshly read currentState on every attempt, so a retry keeps
                // fields that others changed in the meantime.
                val newState = StakedCoinInfoState.copyWithDefaults(
                    currentState,
                    null,
                    false,
                    null,
                    null,
                    UserStakedModel(stakings, records, updatedCurrency),
                    61
                )
                if (stateFlow.compareAndSet(oldValue, newState))
                {
                    break
                }
            }
        }
        else if (success !is Resource.ResourceState.Failure<*>)
        {
            throw IllegalStateError(0)
        }
        
        return kotlin.Unit
    }
}
