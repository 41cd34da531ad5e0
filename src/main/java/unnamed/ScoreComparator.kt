package unnamed

import java.util.Comparator

/**
 * Sorts pairs from the highest score to the lowest.
 */
class ScoreComparator<T> : Comparator<Pair2<*, Double>> {
    override fun compare(o1: Pair2<*, Double>, o2: Pair2<*, Double>): Int {
        // Arguments are swapped to give descending order.
        return compareValues(o2.second, o1.second)
    }

}
