/*
 * Orders pairs by their Double second value, highest first.
 */
package unnamed

import java.util.Comparator

class ScoreComparator<T> : Comparator<Pair<*, Double>> {
    override fun compare(o1: Pair<*, Double>, o2: Pair<*, Double>): Int {
        return compareValues(o2.second, o1.second)
    }

}
