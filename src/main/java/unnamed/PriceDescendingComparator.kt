/*
 * Orders depth entries by price, highest first, by swapping the compareValues arguments.
 */
package unnamed

class PriceDescendingComparator : Comparator<DepthAsksBidsModel> {
    override fun compare(a: DepthAsksBidsModel, b: DepthAsksBidsModel): Int =
        compareValues(b.price, a.price)
}
