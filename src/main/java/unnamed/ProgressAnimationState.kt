/*
 * Bundles state for a progress animation: holders seeded from the given size and progress, the
 * animation spec, and mutable flags for running state and last target.
 */
package unnamed

class ProgressAnimationState(
    sizeValue: Int,
    progress: Float,
    animationSpec: PageListState
) {
    val clampedRange: WindowedPageState = WindowedPageState(sizeValue, 30, 100)
    val progressAnimatable: IntStateHolder = SizeFactory.createIntState(sizeValue)
    val progressFloat: FloatStateHolder = UtilityHolder.createDimension(progress)
    val animationSpec: PageListState = animationSpec
    var isAnimating: Boolean = false
    var lastTarget: Any? = null
}
