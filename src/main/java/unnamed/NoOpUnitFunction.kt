/*
 * Supplies a shared one-argument callback that ignores the animation state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NoOpUnitFunction(arity: Int) : Lambda<Unit>(arity), (AnimationState) -> Unit {

    override fun invoke(p1: AnimationState) = Unit

    companion object {
        val INSTANCE = NoOpUnitFunction(1)
    }
}
