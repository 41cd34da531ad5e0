/*
 * On invoke, produces a float progress value from one of three sources chosen by kind. Kind 0
 * interpolates between two anchor positions of a cd state, kind 1 reads a LazyListState, and any
 * other kind clamps a number returned by a function.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Lambda

internal class ProgressLambda : Lambda<Any?>, () -> Any? {
    @JvmField
    val kind: Int
    @JvmField
    val source: Any

    constructor(source: Any, kind: Int) : super(0) {
        this.kind = kind
        this.source = source
    }

    override fun invoke(): Any? {
        // The kind fixes how source is cast: 0 expects cd, 1 a LazyListState, and any other value
        // a function returning a Number, whose result is clamped to 0..1.
        when (kind) {
            0 -> {
                // progress of the current offset between the two anchor positions
                val state = source as cd
                val f2: Float = state.e().d(state.g.value)
                val f3: Float = state.e().d(state.i.value) - f2
                val abs = Math.abs(f3)
                // A zero, near-zero or NaN span between the anchors returns full progress instead
                // of dividing by it.
                if (abs.isNaN() || abs <= 1.0E-6f) {
                    return 1.0f
                } else {
                    // For example, f2 = 10 and f3 = 20 with g() = 15 gives 0.25.
                    var f4: Float = (state.g() - f2) / f3

                    // Values within 1e-6 of either end snap to 0 or 1, negatives become 0, and
                    // values above 1 become 1.
                    if (f4 < 1.0E-6f) {
                        f4 = 0.0f
                    } else if (f4 > 0.999999f) {
                        f4 = 1.0f
                    }
                    return f4
                }
            }
            1 -> {
                val progressState = source as LazyListState
                return progressState.h()
            }
            else -> return ((source as Function0<*>).invoke() as Number).toFloat().coerceIn(0.0f, 1.0f)
        }
    }
}
