/*
 * Runs one of three zero-argument computations chosen by selector, casting owner to whatever type
 * that branch needs. A selector of 0 or 1 with an owner of the wrong type throws
 * ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Several merged lambdas; [selector] chooses which body runs.
class DispatchLambda3(val owner: Any, val selector: Int) : Lambda<Any?>(0), ResultSupplier {

    override fun invoke(): Any? {
        return when (this.selector) {
            0 -> {
                val o = this.owner as AnchorStateHolder
                // An explicit override wins, and the offset and anchor lookups run only when it is
                // null.
                var value = o.targetOverride.getValue()
                if (value == null) {
                    val offset = o.offset
                    val isNaN = offset.getFloatValue().isNaN()
                    val settled = o.settledValue
                    if (!isNaN) {
                        // A NaN offset skips this lookup. Otherwise the nearest anchor is used,
                        // and the settled value is used when no anchor is returned.
                        val closest = o.getAnchors().closestValue(offset.getFloatValue())
                        value = closest ?: settled.getValue()
                    } else {
                        value = settled.getValue()
                    }
                }
                value
            }

            1 -> {
                val popup = this.owner as PopupHost
                val coordinates = PopupHost.getParentCoordinates(popup)

                val attached = if (coordinates != null && coordinates.isAttached()) coordinates else null

                // True only when parent coordinates exist, are attached and the content size is
                // known.
                val ready = attached != null && popup.getPopupContentSize_bOM6tXw() != null

                return ready
            }

            else -> {
                // default case
                val float = (this.owner as ResultSupplier).invoke() as Number
                // For example, 1.4 becomes 1.0 and -0.2 becomes 0.0.
                val clamped = MathUtils.clamp(float.toFloat(), 0.0f, 1.0f)
                return clamped
            }
        }
    }
}
