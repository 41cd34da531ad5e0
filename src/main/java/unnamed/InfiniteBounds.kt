/*
 * Holds shared animation vectors of one to four dimensions, each with every component at positive
 * or negative infinity. Also provides a factory for a Float Animatable3.
 */
package unnamed

internal object InfiniteBounds {
    val positiveInfinity1 = AnimationVector1D(Float.POSITIVE_INFINITY)
    val positiveInfinity2 =
        AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    val positiveInfinity3 =
        AnimationVector3D(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY
        )
    val positiveInfinity4 =
        AnimationVector4D(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY
        )

    /**
     * This set mirrors the one above with every component at negative infinity, one vector per
     * dimension from 1 to 4.
     */
    val negativeInfinity1 = AnimationVector1D(Float.NEGATIVE_INFINITY)
    val negativeInfinity2 =
        AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    val negativeInfinity3 =
        AnimationVector3D(
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )
    val negativeInfinity4 =
        AnimationVector4D(
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

    /**
     * Pairs the initial Float with the shared float converter, so the Animatable works on a
     * one-dimensional vector. 0.01f is passed through unchanged as the third argument.
     */
    fun floatAnimatable(initialValue: Float): Animatable3<Float, AnimationVector1D> =
        Animatable3(initialValue, VectorConverters.floatConverter, 0.01f)
}
