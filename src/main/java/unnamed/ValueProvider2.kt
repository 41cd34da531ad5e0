package unnamed

/** An enum entry that stands for a value, such as the keywords a transaction type sends as a filter. */
interface ValueProvider2<T> {
    val value: T
}
