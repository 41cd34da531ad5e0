/*
 * Transition-spec function that ignores its transition and returns TransitionDefaults.offsetSpec;
 * INSTANCE is the shared value.
 */
package unnamed

class NoneTransitionLambda(i: Int) :
    (Animatable2.Transition<AnimationPhase>) -> StateHolder3 {

    companion object {
        @JvmField
        val INSTANCE = NoneTransitionLambda(1)
    }

    override fun invoke(b1: Animatable2.Transition<AnimationPhase>): StateHolder3 = TransitionDefaults.offsetSpec
}
