package unnamed

/**
 * The wallet balance overview as the interactor reads it: [load] may answer from the cache,
 * [refresh] always asks the server.
 */
interface TransferRequests {
    suspend fun load(params: Unit): Result2<OverviewModel, String>

    suspend fun refresh(params: Unit): Result2<OverviewModel, String>
}
