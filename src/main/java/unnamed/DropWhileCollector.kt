package unnamed

class DropWhileCollector<T>(
    private val dropping: BooleanFlag,
    private val downstream: ValueCollector<T>,
    private val predicate: suspend (T) -> Boolean,
) : ValueCollector<T> {
    /**
     * Leading values matching predicate are discarded; once dropping is true, every value passes
     * unchecked.
     */
    override suspend fun emit(value: T) {
        if (dropping.value) {
            downstream.emit(value)
            return
        }
        // The first value failing the predicate opens the gate for all later values.
        if (!predicate(value)) {
            dropping.value = true
            downstream.emit(value)
        }
    }
}
