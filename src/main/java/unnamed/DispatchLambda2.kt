/*
 * Wraps one target object with a kind selector, and each invoke runs the branch that kind picks,
 * casting the target to the type that branch needs.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.text.modifiers.b
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.math.abs

class DispatchLambda2(
    private val target: Any,
    private val kind: Int
) : Mc1<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Returns progress from the current anchor toward minBound, e.g. current at 0, minBound at
        // 100, offset 25 gives 0.25.
        0 -> {
            val state = target as OffsetState
            val lo = state.anchors.positionOf(state.currentValue.value)
            val distance = state.anchors.positionOf(state.minBound.value) - lo
            val alpha = abs(distance)
            // An anchor distance near zero or NaN returns 1 instead of dividing by it.
            if (alpha.isNaN() || alpha <= 1.0E-6f) 1.0f
            else {
                val f = (state.offset() - lo) / distance
                // Values below zero clamp to 0 and those near one snap to 1.
                if (f < 1.0E-6f) 0.0f
                else if (f > 0.999999f) 1.0f
                else f
            }
        }
        1 -> {
            val it = target as FocusTargetNode
            it.M1()
            Unit
        }
        2 -> {
            val it = target as Context
            // Fails when no cache directory is available, then makes sure it exists.
            val dir = it.getCacheDir() ?: error("cacheDir == null")
            dir.mkdirs()
            dir
        }
        3 -> (target as lE1<*>).value as yj2
        else -> {
            val mod = target as b
            mod.D = null
            b.M1(mod)
            true
        }
    }
}
