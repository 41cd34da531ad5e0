package unnamed

// Orders nodes by descending k, then by hash code
public class FM1 : Comparator<ue1> {
    override fun compare(obj: ue1, obj2: ue1): Int {
        val compare: Int = obj2.k.compareTo(obj.k)
        // The hash-code tiebreak keeps distinct nodes with equal k from comparing equal in most
        // cases.
        return if (compare != 0) compare else obj.hashCode().compareTo(obj2.hashCode())
    }

    public companion object {
        @JvmField
        public val a: FM1 = FM1()
    }
}
