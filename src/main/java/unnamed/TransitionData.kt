/*
 * Groups optional fade, slide, size and scale settings with a hold flag and extra effects.
 */
package unnamed

data class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    val scale: EnterExitInfo? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any> = emptyMap(),
)
