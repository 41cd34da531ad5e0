package unnamed

/**
 * The body of a coroutine a view model starts for one action.
 */
interface CoroutineUseCase {
    suspend fun run()
}
