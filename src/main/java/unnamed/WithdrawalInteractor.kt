package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The user's info from the withdrawal side. Emits the data on success, or the business error on
 * failure; a result kept by the source within its cache time is used without a request.
 */
class WithdrawalInteractor(
    private val repository: PayoutRepository,
) : CachedFlowProducer<UserInfoModel, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<UserInfoModel, String>>,
        params: Unit,
    ) {
        when (val result = repository.load(params)) {
            is Result2.Success -> emitValue(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }

    /**
     * The user's info once: from the cache or the server when [showLoading], else fresh from the
     * server, falling back to the cache or server when that fails.
     */
    suspend fun executeOrFallback(params: Unit, showLoading: Boolean): Result2<UserInfoModel, String> =
        when (showLoading) {
            true -> repository.load(params)
            false -> when (val result = repository.refresh(params)) {
                is Result2.Success -> result
                else -> repository.load(params)
            }
        }

    /**
     * Follows the source's result as [mode] says, with every later result; a kept result counts
     * as fresh while younger than [maxAge], or the source's cache time when that is null.
     */
    fun observe(params: Unit, mode: FetchMode, maxAge: Duration?): Flow<Resource.ResourceState<UserInfoModel, String>> =
        repository.observe(params, mode, maxAge)
}
