/*
 * Callback whose kind picks one of two updates: publishing a paired measurement into a flow, or
 * storing a pixel size into a mutable state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateUpdateLambda(
    val kind: Int,
    val source: Any?,
    val target: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as IntrinsicSizeMeasurable
                // Kind 0 expects target to be a MeasurementSource and source to be a
                // SegmentHeaderLambda132; a wrong type throws ClassCastException.
                val gate = PairedMeasurement(target as MeasurementSource, result)
                (source as SegmentHeaderLambda132).stateFlow.value = gate
            }
            else -> {
                val sizePacked = (p1 as PackedDimensions).packedValue
                val width = PackedDimensions.unpackHeight(sizePacked)
                // source supplies the density that turns both packed dimensions into pixels before
                // they are packed again.
                val config = source as PixelDensity
                val result = SizeMath.pack(
                    config.toPx(width),
                    config.toPx(PackedDimensions.unpackWidth(sizePacked))
                )
                val size = PixelSize(result)
                @Suppress("UNCHECKED_CAST")
                val editable = target as MutableState<Any?>
                editable.value = size
            }
        }
    }
}
