/*
 * Shared animation constants: a two-way converter between PackedOffset and Vector2, and a default
 * SizedValue whose visibility threshold is 0.01 on each axis.
 */
package unnamed

object AnimationDefaults {
    val UnspecifiedSize = Vector2(Float.NaN, Float.NaN)

    val SizeVectorConverter = BiConverter<PackedOffset, Vector2>(
        { offset ->
            if (offset.isSpecified) {
                Vector2(offset.x, offset.y)
            } else {
                // An unspecified offset becomes NaN on both axes.
                UnspecifiedSize
            }
        },
        { vector -> PackedOffset(vector.x, vector.y) }
    )

    val defaultThreshold = PackedOffset(0.01f, 0.01f)

    val defaultSpring = SizedValue(visibilityThreshold = defaultThreshold)
}
