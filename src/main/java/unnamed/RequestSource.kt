package unnamed

/**
 * The health of the services as the interactor reads it: [load] may answer from the cache,
 * [refresh] always asks the server.
 */
interface RequestSource {
    suspend fun load(params: Unit): Result2<ServicesHealthModel, String>

    suspend fun refresh(params: Unit): Result2<ServicesHealthModel, String>
}
