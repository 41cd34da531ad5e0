/*
 * Chooses the animation spec for a text field focus change from a StateTransition.Segment of
 * FieldFocusState and returns it untyped as Any. The companion holds one shared instance created
 * with arity 3. p2 must be a Composer, and p3 is never read.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class FocusStateAnimation(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val viewState = p1 as StateTransition.Segment<FieldFocusState>
        val composer = p2 as Composer
        composer.L(-1154662212)
        val focused = FieldFocusState.Focused
        val unfocusedEmpty = FieldFocusState.UnfocusedEmpty
        // Choose the animation spec by the focus transition taking place
        val spec: Any = if (viewState.isTransitioning(focused, unfocusedEmpty)) {
            AnimationSpecs.tween(67, 0, FastOutLinearInEasing, 2)
        } else if (!viewState.isTransitioning(unfocusedEmpty, focused) &&
            !viewState.isTransitioning(FieldFocusState.UnfocusedNotEmpty, unfocusedEmpty)
        ) {
            // Any transition other than the three named in this chain falls through to this
            // spring.
            AnimationSpecs.spring(0.0f, null, 7)
        } else {
            // UnfocusedEmpty to Focused and UnfocusedNotEmpty to UnfocusedEmpty share this spec,
            // built from 83, 67 and FastOutLinearInEasing.
            TweenAnimationSpec<Any>(83, 67, FastOutLinearInEasing)
        }
        composer.D()
        return spec
    }

    companion object {
        @JvmField
        val instance = FocusStateAnimation(3)
    }
}
