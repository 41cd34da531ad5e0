/*
 * Combines several Filter instances into one. Lookups and iteration go through the children in
 * list order, and isEmpty and containsMatch aggregate with all and any.
 */
package unnamed

class CompositeFilter(val items: List<Filter>) : Filter {
    constructor(vararg items: Filter) : this(items.toList())

    override fun findFirst(matcher: FilterKey): FilterEntry? {
        // The lazy sequence stops asking children after the first non-null match.
        return items.asSequence().mapNotNull { it.findFirst(matcher) }.firstOrNull()
    }

    /**
     * An empty items list counts as empty.
     */
    override fun isEmpty(): Boolean = items.all { it.isEmpty() }

    override fun iterator(): Iterator<FilterEntry> {
        return items.asSequence().flatMap { it.asSequence() }.iterator()
    }

    override fun containsMatch(matcher: FilterKey): Boolean {
        return items.any { it.containsMatch(matcher) }
    }
}
