/*
 * Wraps message in a TextBase and throws IllegalArgumentException when type is empty.
 */
package unnamed

class NonEmptyTypeMessage(type: String, message: String) : TextBase(message) {
    init {
        require(type.isNotEmpty()) { "type must not be empty" }
    }
}
