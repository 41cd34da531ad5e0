/*
 * Holds a single FormattedText.Segment in source, with no behaviour of its own.
 */
package unnamed

class SingleValueHolder(
    val source: FormattedText.Segment
)
