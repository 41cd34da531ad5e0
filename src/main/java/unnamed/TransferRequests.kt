package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * The wallet balance overview as the interactor reads it: [load] may answer from the cache,
 * [refresh] always asks the server;
 * [observe] follows it as the [FetchMode] says.
 */
interface TransferRequests {
    suspend fun load(params: Unit): Result2<OverviewModel, String>

    suspend fun refresh(params: Unit): Result2<OverviewModel, String>

    fun observe(params: Unit, mode: FetchMode, maxAge: Duration?): Flow<Resource.ResourceState<OverviewModel, String>>
}
