/*
 * Interface for evaluators over three floats whose a() wraps the evaluator itself in Hc3. End
 * values are derived from a key computed over those same three floats.
 */
package unnamed

interface FloatTripleEvaluator : Ri<Float> {
    override fun a(animationScope: E53): Ec3 {
        return Hc3(this)
    }

    /**
     * Gets the key from computeKey, then passes it with the same from, to and initial to
     * evaluateFromKey.
     */
    fun evaluateAtEnd(from: Float, to: Float, initial: Float): Float {
        return evaluateFromKey(computeKey(from, to, initial), from, to, initial)
    }

    fun computeKey(from: Float, to: Float, initial: Float): Long

    fun evaluateFromKey(key: Long, from: Float, to: Float, initial: Float): Float

    fun evaluateAlt(key: Long, from: Float, to: Float, initial: Float): Float
}
