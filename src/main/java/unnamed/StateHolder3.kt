/*
 * Adds a swipeable anchor spec, exposed as state, on top of FloatEvaluatorBase.
 */
package unnamed

interface StateHolder3<T> : FloatEvaluatorBase<T> {
  val state: SwipeableAnchorSpec
}
