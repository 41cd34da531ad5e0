/*
 * Holds one JSON primitive as text taken from body's toString, plus a flag telling whether it is a
 * string. Equality and hashing use only that flag and the text, so the optional descriptor never
 * affects comparisons. i and m return the text and the flag, and toString routes string content
 * through WJ2.a.
 */
package unnamed

import java.io.Serializable

class JsonLiteral(
    body: Serializable,
    val isString: Boolean,
    val descriptor: Rt2?
) : G71() {

    val content: String = body.toString()

    init {
        // A descriptor, when given, must report isInline, otherwise construction fails with
        // IllegalArgumentException.
        require(descriptor == null || descriptor.isInline)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match: an instance of any subclass never equals a JsonLiteral.
        if (other == null || JsonLiteral::class.java != other.javaClass) {
            return false
        }
        other as JsonLiteral
        // A number 1 and a string "1" share the content "1" but differ here.
        if (isString != other.isString) {
            return false
        }
        if (content != other.content) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Built from the same two fields as equals, so equal literals hash alike.
        return isString.hashCode() * 31 + content.hashCode()
    }

    override fun i(): String {
        return content
    }

    override fun m(): Boolean {
        return isString
    }

    override fun toString(): String {
        var content = this.content
        // Non-string content is returned raw; string content is written by WJ2.a into a new
        // builder.
        if (isString) {
            val builder = StringBuilder()
            WJ2.a(content, builder)
            content = builder.toString()
        }
        return content
    }
}
