/*
 * Base for modifier nodes that leave intrinsic measurement unchanged. Each of the four intrinsic
 * queries passes its size argument straight to the wrapped measurable, and because they are final,
 * subclasses cannot override them.
 */
package unnamed

import androidx.compose.ui.Modifier

abstract class IntrinsicSizeNode : Modifier.Node(), MeasuringNode {

    final override fun maxIntrinsicHeight(measureScope: IntrinsicScope, measurable: IntrinsicMeasurer, height: Int): Int {
        return measurable.maxIntrinsicHeight(height)
    }

    final override fun minIntrinsicWidth(measureScope: IntrinsicScope, measurable: IntrinsicMeasurer, height: Int): Int {
        return measurable.minIntrinsicWidth(height)
    }

    final override fun minIntrinsicHeight(measureScope: IntrinsicScope, measurable: IntrinsicMeasurer, width: Int): Int {
        return measurable.minIntrinsicHeight(width)
    }

    final override fun maxIntrinsicWidth(measureScope: IntrinsicScope, measurable: IntrinsicMeasurer, height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }
}
