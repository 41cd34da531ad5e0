/*
 * Shared property keys for refresh counters and error containers, one instance of each.
 */
package unnamed

object EventHolder {
    @JvmField
    val refreshEvents = PropertyKey<IntRef>()

    @JvmField
    val errorEvents = PropertyKey<Container<ErrorInfo>>()
}
