package unnamed

/**
 * Joins ReadableFlow and WritableFlow for one type T and adds no members.
 */
internal interface ValueSource<T> : ReadableFlow<T>, WritableFlow<T>
