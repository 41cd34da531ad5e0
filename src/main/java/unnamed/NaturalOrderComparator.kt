package unnamed

object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    /**
     * Unchecked cast: reversing delegates to the shared reverse-order comparator.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any?>> =
        java.util.Collections.reverseOrder<Comparable<Any?>>() as Comparator<Comparable<Any?>>
}
