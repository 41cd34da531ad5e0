/*
 * Encodes a string into a QR matrix with ZXing at error-correction level H and paints it with a
 * drawer onto a box filled with the background colour. A second composable stacks an optional
 * overlay, centred, on top of the code. The matrix is kept between recompositions and passed, with
 * the shape and colours, to the drawer.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

@Composable
fun QrCode(
    content: String,
    modifier: Modifier,
    colors: QrCodeColors,
    shape: QrCodeShape,
    size: QrCodeSize,
) {
    // The encode runs only when content or size changes; colours and shape are applied afterwards
    // by the drawer, so changing them does not re-encode.
    val qrMatrix = remember(content, size) {
        // Level H is passed both as the argument and as the hint, so the two always agree.
        ErrorCorrectionLevel.H.let { errorCorrection ->
            Encoder.encode(
                content,
                errorCorrection,
                mapOf(
                    EncodeHintType.CHARACTER_SET to "UTF-8",
                    EncodeHintType.MARGIN to 16,
                    EncodeHintType.ERROR_CORRECTION to errorCorrection
                )
            ).matrix
        }
    }
    DrawPaintedBox(
        modifier = modifier.background(colors.background, RectangleShape),
        backgroundPaintListener = QrCodeDrawer(qrMatrix, shape, colors)
    )
}

@Composable
fun QrCodeWithContent(
    content: String,
    modifier: Modifier,
    colors: QrCodeColors,
    shape: QrCodeShape = QrCodeShape.Square,
    size: QrCodeSize = QrCodeSize(0),
    innerContent: (@Composable () -> Unit)?,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        QrCode(
            content = content,
            modifier = Modifier.fillMaxSize(),
            colors = colors,
            shape = shape,
            size = size
        )

        // Optional overlay drawn over the centre quarter of the code
        if (innerContent != null) {
            // The fraction applies to both width and height, so a 200 by 200 box gets a 50 by 50
            // overlay.
            Box(modifier = Modifier.fillMaxSize(0.25f)) {
                innerContent()
            }
        }
    }
}
