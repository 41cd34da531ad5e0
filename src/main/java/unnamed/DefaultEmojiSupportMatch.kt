/*
 * A stateless value: all instances are equal, hash to 0, and ignore the Int argument.
 */
package unnamed

@ImmutableMarker
class DefaultEmojiSupportMatch() {
    constructor(value: Int) : this()

    override fun equals(other: Any?): Boolean = other is DefaultEmojiSupportMatch

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "EmojiSupportMatch.Default"
}
