/*
 * Holds nullable formatted text; hasText is false for both null and empty text.
 */
package unnamed

interface TextInputState {
    var text: FormattedText?

    val hasText: Boolean
        get() = !text.isNullOrEmpty()
}
