package unnamed

/**
 * Maps an index to an evaluator; the valid range is set by implementations.
 */
interface ItemProvider {
    fun get(i: Int): FloatTripleEvaluator
}
