package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

class SizeChangedNode(
    var onSizeChanged: (IntSize) -> Unit,
) : Modifier.Node(), DeltaListener {

    val enabled = true

    // Starts at an impossible size so the first measurement is always reported.
    var lastSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)

    override val shouldAutoInvalidate: Boolean
        get() = enabled

    override fun onDelta(size: IntSize) {
        // The callback fires only on a real size change; lastSize updates after it returns, so a
        // throwing callback leaves the size unrecorded.
        if (lastSize != size) {
            onSizeChanged(size)
            lastSize = size
        }
    }
}
