package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * The health of the services as the interactor reads it: [load] may answer from the cache,
 * [refresh] always asks the server;
 * [observe] follows it as the [FetchMode] says.
 */
interface RequestSource {
    suspend fun load(params: Unit): Result2<ServicesHealthModel, String>

    suspend fun refresh(params: Unit): Result2<ServicesHealthModel, String>

    fun observe(params: Unit, mode: FetchMode, maxAge: Duration?): Flow<Resource.ResourceState<ServicesHealthModel, String>>
}
