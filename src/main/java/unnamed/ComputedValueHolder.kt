package unnamed

/**
 * Transforms an [ExtendedMap] into a value of type [T].
 */
public data class ComputedValueHolder<out T> constructor(
    public val compute: ValueComputer.Block,
) : ResultProducer<T> {
    /**
     * The cast to T is unchecked, so a result of the wrong type surfaces only at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun produce(input: ExtendedMap): T = compute(input) as T
}
