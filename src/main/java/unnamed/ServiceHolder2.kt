package unnamed

/**
 * Only wraps a BackendService and adds no behaviour.
 */
internal class ServiceHolder2(
    val service: BackendService,
)
