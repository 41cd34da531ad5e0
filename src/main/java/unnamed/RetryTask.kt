package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * The unread notification count as the interactor reads it: [load] may answer from the cache,
 * [refresh] always asks the server;
 * [observe] follows it as the [FetchMode] says.
 */
interface RetryTask {
    suspend fun load(params: Unit): Result2<Int, String>

    suspend fun refresh(params: Unit): Result2<Int, String>

    fun observe(params: Unit, mode: FetchMode, maxAge: Duration?): Flow<Resource.ResourceState<Int, String>>
}
