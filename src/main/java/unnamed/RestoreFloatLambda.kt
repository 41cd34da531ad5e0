/*
 * Restore half of the FloatAnimatable saver: accepts any Number, converts it to Float and builds
 * an instance whose animatable starts there.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object RestoreFloatLambda : Lambda<FloatAnimatable>(1), Function1<Any, FloatAnimatable> {
    override fun invoke(value: Any): FloatAnimatable =
        FloatAnimatable(Animatable3(
            (value as Number).toFloat(),
            VectorConverters.floatConverter,
        ))
}
