package unnamed

/**
 * Holds the remote call API and the handler that turns its answers into a [Result2]. Nothing in
 * the app calls through it yet, so it has no requests of its own.
 */
class RemoteCallRepository(
    val service: ValueWithStatus<RemoteCallApi>,
    val responseHandler: ApiResultHandler
)
