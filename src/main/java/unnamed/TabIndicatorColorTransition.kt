/*
 * Picks the animation spec for a transition segment. PreEnter to Visible uses the transform spec
 * from enterData, and Visible to PostExit uses the one from exitData. Each falls back to
 * EnterExitDefaults.defaultSpec when there is no transform spec, as does any other segment.
 */
package unnamed

import kotlin.jvm.functions.Function1

class TabIndicatorColorTransition(val enterData: ScreenState, val exitData: ParentScreenState) :
    Function1<Animatable2.Segment, StateHolder3> {

    override fun invoke(it: Animatable2.Segment): StateHolder3 {

        if (it.isTransitioning(
                initial = AnimationPhase.PreEnter,
                target = AnimationPhase.Visible
            )
        ) {
            return enterData.transitionData().transform?.animationSpec ?: EnterExitDefaults.defaultSpec
        } else if (it.isTransitioning(
                initial = AnimationPhase.Visible,
                target = AnimationPhase.PostExit
            )
        ) {
            return exitData.transitionData().transform?.animationSpec ?: EnterExitDefaults.defaultSpec
        } else {
            return EnterExitDefaults.defaultSpec
        }
    }
}
