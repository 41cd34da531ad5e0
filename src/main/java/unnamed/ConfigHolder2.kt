/*
 * Holds two fixed values plus a mutable integer tag that starts as null.
 */
package unnamed

class ConfigHolder2(
    val first: FirstValue,
    val second: SecondValue) {
    var tag: Int? = null
}
