/*
 * Shared corner radius, button height and full-corner shape token values.
 */
package unnamed

object ShapeConstants {
    const val cornerRadius: Float = 24f

    const val buttonHeight: Float = 40f

    val cornerShape: CornerShapeToken = CornerShapeToken.CornerFull
}
