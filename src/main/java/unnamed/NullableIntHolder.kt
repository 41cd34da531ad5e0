/*
 * Wraps one mutable Int that stays null until a value is set.
 */
package unnamed

class NullableIntHolder {

    var value: Int? = null
}
