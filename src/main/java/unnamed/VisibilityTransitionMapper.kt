/*
 * Maps each enter/exit animation phase to a transform origin. Before entering it prefers the
 * entering screen's origin, while visible it keeps the given offset, and after exit it prefers the
 * exiting screen's origin.
 */
package unnamed

class VisibilityTransitionMapper(
    private val currentOffset: TransformOrigin,
    private val enterState: ScreenState,
    private val exitState: ParentScreenState
) : (AnimationPhase) -> TransformOrigin? {
    override fun invoke(p1: AnimationPhase): TransformOrigin? {
        return when (p1) {
            // Falls back to the exit state's origin when the enter state has no info.
            AnimationPhase.PreEnter -> {
                enterState.state().info?.let {
                    TransformOrigin(it.origin)
                } ?: exitState.state().info?.let {
                    TransformOrigin(it.origin)
                }
            }

            AnimationPhase.Visible -> {
                currentOffset
            }

            AnimationPhase.PostExit -> {
                exitState.state().info?.let {
                    TransformOrigin(it.origin)
                } ?: enterState.state().info?.let {
                    TransformOrigin(it.origin)
                }
            }
        }.let {
            // When neither state has info, the result is CENTER, so a non-null origin is always
            // returned.
            TransformOrigin(
                it?.packedValue ?: TransformOrigin.CENTER.packedValue
            )
        }
    }

}
