/*
 * Pairs a key and a list of keys with an optional string value.
 */
package unnamed

data class AssociatedValue<Type>(
    val key: String,
    val keys: List<String>,
    val value: String?,
)
