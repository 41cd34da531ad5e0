/*
 * Runs one suspended storage read by delegating to the handler.
 */
package unnamed

class StorageReadStep(
    private val storage: RequestHandler2,
) {
    suspend fun run(): Any? = storage.handle()
}
