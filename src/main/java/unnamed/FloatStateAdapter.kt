/*
 * A callback chosen by kind: 0 passes an animation state's current value, as a float, to the
 * target; any other kind sets progress semantics on the receiver.
 */
package unnamed

public class FloatStateAdapter(public val target: Any?, public val kind: Int) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val floatValue = ((receiver as AnimationState).valueState.value as Number).toFloat()
                (target as FloatTarget).update(floatValue)
            }

            else -> SemanticsSetters.setProgressRange(
                receiver as SemanticsTarget,
                ProgressRangeInfo(
                    ((target as ProgressProvider).invoke() as Number).toFloat(),
                    FloatInterval(0.0f, 1.0f),
                    0
                )
            )
        }
    }
}
