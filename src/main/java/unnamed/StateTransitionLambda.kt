/*
 * On each frame it builds a new AnimationFrameScope that starts at initialValue and
 * initialVelocity, with frameTime filling both of its time arguments. It hands that scope,
 * together with durationScale, animation, state and block, to advanceAnimationFrame.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Frame callback that builds the animation scope for the given frame time, advances it and
 * stores it in [scopeRef].
 */
class StateTransitionLambda<T, V : AnimationVector>(
    private val scopeRef: Ref.ObjectRef<AnimationFrameScope<T, V>>,
    private val initialValue: T,
    private val animation: Timeline<T, V>,
    private val initialVelocity: V,
    private val state: AnimationRunState<T, V>,
    private val durationScale: Float,
    private val block: Function1<AnimationFrameScope<T, V>, Unit>
) : Lambda<Unit>(1), Function1<Long, Unit> {

    override fun invoke(frameTime: Long) {
        val typeConverter = animation.typeConverter
        val targetValue = animation.targetValue
        val onCancel = AnimationConstants(state)
        val scope = AnimationFrameScope(
            initialValue,
            typeConverter,
            initialVelocity,
            frameTime,
            targetValue,
            frameTime,
            onCancel
        )
        advanceAnimationFrame(scope, frameTime, durationScale, animation, state, block)
        // The scope is published only after the advance call, so anyone reading scopeRef sees it
        // in its post-frame state.
        scopeRef.element = scope
    }
}
