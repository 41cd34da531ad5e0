package unnamed

object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    /**
     * Unchecked cast: reversing delegates to the shared ReverseOrderComparator instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any?>> =
        ReverseOrderComparator.INSTANCE as Comparator<Comparable<Any?>>
}
