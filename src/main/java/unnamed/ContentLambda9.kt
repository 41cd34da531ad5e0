/*
 * Holds the arguments for one QrCode call and repeats that call each time it is invoked as a
 * function of a Composer and an Int.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ContentLambda9(
    private val text: String,
    private val modifier: Modifier,
    private val colors: QrCodeColors,
    private val dimensions: QrCodeDimensions,
    private val logoPainter: QrLogoPainter,
    private val changed: Int,
) : Lambda<Unit>(arity = 2), Function2<Composer?, Int?, Unit> {

    /**
     * changedArg is ignored, and the stored flags get their lowest bit set; for example, 6 becomes
     * 7.
     */
    override fun invoke(composer: Composer?, changedArg: Int?) = QrCode(
        text = text,
        modifier = modifier,
        colors = colors,
        dimensions = dimensions,
        logoPainter = logoPainter,
        composer = composer,
        changed = changed or 0b1,
    )
}
