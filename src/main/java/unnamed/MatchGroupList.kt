/*
 * Presents a regex match's groups as a read-only collection, where index 0 is the whole match and
 * a group that did not take part yields null.
 */
package unnamed

internal class MatchGroupList(
  private val matchResult: RegexMatchResult,
) : AbstractCollection<MatchGroup?>() {

    /**
     * groupCount excludes group 0, so a pattern with two groups gives size 3.
     */
    override val size: Int
        get() = matchResult.matcher.groupCount() + 1

    override fun contains(element: MatchGroup?): Boolean {
        return super.contains(element)
    }

    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<MatchGroup?> {
        return (0..(size - 1)).asSequence().map(::group).iterator()
    }

    fun group(index: Int): MatchGroup? {
        val matcher = matchResult.matcher

        val range = matcher.start(index) until matcher.end(index)
        return if (range.start >= 0) {
            MatchGroup(matcher.group(index), range)
        } else null
    }
}
