package unnamed

/**
 * The data of a success; null while loading and on failure.
 */
fun <T> Resource.ResourceState<T, *>.getDataOrNull(): T? =
    (this as? Resource.ResourceState.ResourceSuccess<T>)?.data
