/*
 * Draws a square icon seven units wide, where one unit equals scale. For Circle or Square, it
 * draws a secondary outer block and then a primary block inset by one unit. For every shape, it
 * then draws a secondary three-unit centre block. Later draws paint over earlier ones, so this
 * order produces the visible rings.
 */
package unnamed

@Suppress("CyclomaticComplexMethod")
internal object ShapeIconDrawer {

    fun drawShapeIcon(
        canvas: ChartCanvas,
        scale: Float,
        offset: Offset,
        colors: QrCodeColors,
        shape: ShapeType
    ) {
        // Example with scale 10 at offset (0,0): outer 70×70 at (0,0), inner 50×50 at (10,10)
        // leaving a 10 px secondary ring, then centre 30×30 at (20,20) leaving a 10 px primary
        // ring.
        when (shape) {
            ShapeType.Circle -> {
                canvas.drawRoundRect(
                    color = colors.secondary,
                    topLeft = offset,
                    size = SizeFactory.size(width = 7 * scale, height = 7 * scale),
                    cornerRadius = CornerRadius(x = 2 * scale, y = 2 * scale)
                )
                val inner1Offset = offset.plus(PointFactory.point(x = scale, y = scale))
                canvas.drawRoundRect(
                    color = colors.primary,
                    topLeft = inner1Offset,
                    size = SizeFactory.size(width = 5 * scale, height = 5 * scale),
                    cornerRadius = CornerRadius(x = scale, y = scale)
                )
            }

            ShapeType.Square -> {
                canvas.drawRect(
                    color = colors.secondary,
                    topLeft = offset,
                    size = SizeFactory.size(width = 7 * scale, height = 7 * scale)
                )
                val inner1Offset = offset.plus(PointFactory.point(x = scale, y = scale))
                canvas.drawRect(
                    color = colors.primary,
                    topLeft = inner1Offset,
                    size = SizeFactory.size(width = 5 * scale, height = 5 * scale)
                )
            }

            else -> Unit
        }
        // Runs for every shape, so shapes matched by else get only this centre block.
        val inner2Offset = offset.plus(
            offset = PointFactory.point(
                x = 2 * scale,
                y = 2 * scale
            )
        )
        canvas.drawRect(
            color = colors.secondary,
            topLeft = inner2Offset,
            size = SizeFactory.size(width = scale * 3, height = scale * 3)
        )
    }
} // end of ShapeIconDrawer
