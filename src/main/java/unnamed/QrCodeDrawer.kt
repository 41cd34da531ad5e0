package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.zxing.qrcode.encoder.ByteMatrix

/**
 * Paints an encoded QR matrix over the whole drawing area: each dark module (value 1) in the
 * foreground colour, scaled so the matrix fills the smaller side.
 */
class QrCodeDrawer(
    val matrix: ByteMatrix,
    val shape: QrCodeShape,
    val colors: QrCodeColors,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val side = minOf(scope.size.width, scope.size.height)
        val module = side / maxOf(matrix.width, matrix.height)
        // The code is centred when the area is not square.
        val left = (scope.size.width - module * matrix.width) / 2
        val top = (scope.size.height - module * matrix.height) / 2
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y).toInt() != 1) continue
                when (shape) {
                    QrCodeShape.Square -> scope.drawRect(
                        color = colors.foreground,
                        topLeft = Offset(left + x * module, top + y * module),
                        size = Size(module, module),
                    )
                }
            }
        }
    }
}
