package unnamed

/**
 * Produces a value for the given [request].
 */
public interface Producer<out T> {
    /**
     * May return null, which callers must handle.
     */
    public fun produce(request: ProduceRequest): T?
}
