/*
 * Contract for an object that exposes a progress state, a float value stream, an evaluator and a
 * running flag.
 */
package unnamed

interface ProgressHolder {
    val state: ProgressState

    fun progressFlow(): ValueStream<Float>
    fun progressState(): FloatEvaluatorBase<Float>

    fun isRunning(): Boolean
}
