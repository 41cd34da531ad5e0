/*
 * Acts as a lambda whose work depends on kind: 0 casts the source to AnchorDragState and picks the
 * anchor value it should settle on, while any other kind fires an ActionNode's action and returns
 * true.
 */
package unnamed

class DropdownValueProvider(
    private val source: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = source as AnchorDragState
            var value: Any? = state.dragTarget.value
            // With no drag target the result starts from the current value and changes only when
            // the offset is a number and differs from that value's anchor position.
            if (value == null) {
                val offset = state.offset.floatValue
                val currentValue = state.currentValue
                if (!offset.isNaN()) {
                    value = currentValue.value
                    val anchors = state.anchors()
                    val position = anchors.positionOf(value)
                    if (position != offset && !position.isNaN()) {
                        // Move to the closest anchor on the side the offset lies on
                        value = if (position < offset) {
                            anchors.closestAnchor(offset, true) ?: value
                        } else {
                            anchors.closestAnchor(offset, false) ?: value
                        }
                    }
                } else {
                    value = currentValue.value
                }
            }
            value
        }

        else -> {
            (source as ActionNode).onAction?.invoke()
            true
        }
    }
}
