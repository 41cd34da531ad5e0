package unnamed

/**
 * The unread notification count as the interactor reads it: [load] may answer from the cache,
 * [refresh] always asks the server.
 */
interface RetryTask {
    suspend fun load(params: Unit): Result2<Int, String>

    suspend fun refresh(params: Unit): Result2<Int, String>
}
