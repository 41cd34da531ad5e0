/*
 * Holds the state of one running animation: the converter and start time fixed at construction, a
 * current value and a running flag kept in observable state holders, a velocity vector derived
 * from the initial one, and a completion callback. resetAndInvoke ends the run and calls that
 * callback.
 */
package unnamed

class AnimationRunState<T, V : Zi>(
    value: T,
    @JvmField val typeConverter: E53<T, V>,
    initialVelocityVector: V,
    @JvmField var lastFrameTime: Long,
    initialValue: T,
    @JvmField val startTime: Long,
    onFinished: ResultSupplier<*>
) {
    @JvmField
    val initialValue: T = initialValue

    @JvmField
    val onFinished: Mc1<*> = onFinished as Mc1<*>

    @JvmField
    val valueState: tU1<T> = Zd2.j(value, xa1.e)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    var velocityVector: V = QO1.h(initialVelocityVector) as V

    /**
     * Starts at Long.MIN_VALUE until some caller assigns a finish time.
     */
    @JvmField
    var finishedTime: Long = Long.MIN_VALUE

    @JvmField
    val isRunning: tU1<Boolean> = Zd2.j(true, xa1.e)

    fun resetAndInvoke() {
        // The flag is cleared before the callback runs, so any code in the callback already sees
        // the animation as stopped.
        isRunning.value = false
        (onFinished as ResultSupplier<*>).invoke()
    }

    fun getValue(): T {
        return valueState.value
    }
}
