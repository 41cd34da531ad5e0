/*
 * Pairs a string key with an optional Long value; equality compares both.
 */
package unnamed

data class Preference(
    val key: String,
    val value: Long?
)
