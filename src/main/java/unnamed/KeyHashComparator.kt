/*
 * Orders nodes by sortKey through ObjectEquality.compare and breaks ties by comparing their hash
 * codes.
 */
package unnamed

import java.util.Comparator

class KeyHashComparator : Comparator<Node2> {
    override fun compare(o: Node2, o1: Node2): Int {
        val keyDiff = ObjectEquality.compare(o.sortKey, o1.sortKey)
        return if (keyDiff != 0) keyDiff else ObjectEquality.compare(o.hashCode(), o1.hashCode())
    }
}
