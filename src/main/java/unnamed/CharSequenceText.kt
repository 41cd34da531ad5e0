/*
 * Wraps a CharSequence by handing it unchanged to the MessageException6 constructor.
 */
package unnamed

class CharSequenceText(
    charSequence: CharSequence,
) : MessageException6(
    charSequence,
)
