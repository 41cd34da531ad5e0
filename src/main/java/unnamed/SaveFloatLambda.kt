/*
 * Save half of the FloatAnimatable saver: returns the animatable's current float and ignores the
 * ItemMatcher scope.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object SaveFloatLambda : Lambda<Float>(2), Function2<ItemMatcher, FloatAnimatable, Float> {
    override fun invoke(
        scope: ItemMatcher,
        state: FloatAnimatable,
    ) = state
        .animatable
        .value
}
