/*
 * Listener with one callback per kind of node change, whose companion keeps function values that
 * forward a value to the matching callback. Callers can pass the listener and the value to a
 * shared handler instead of calling the callback directly.
 */
package unnamed

internal interface NodeUpdateListener {
    fun onSemanticsChanged(intrinsicMeasurePolicy: IntrinsicMeasurePolicy)

    fun onModifierChanged(modifier: androidx.compose.ui.e)

    fun onLayoutChanged(layoutInfo: NodeLayoutInfo)

    fun onDrawChanged(direction: NodeDirection)

    fun onPointerChanged(pointer: Transactor)

    fun onFocusChanged(focusState: FocusStateInfo)

    companion object {
        // Refers to Node2.Factory itself; nothing is built here.
        val NodeConstructor = Node2.Factory

        // Each call builds a new Node2 with the arguments 2, 0 and true.
        val DefaultModifierFactory: () -> Node2 = {
            Node2(2, 0, true)
        }

        // Each dispatch handler takes the listener first and the value second, and calls only the
        // one callback it names.
        val DispatchModifierHandler: (NodeUpdateListener, androidx.compose.ui.e) -> Unit =
            { instance, modifier -> instance.onModifierChanged(modifier) }

        val DispatchLayoutInfoHandler: (NodeUpdateListener, NodeLayoutInfo) -> Unit =
            { instance, layoutInfo -> instance.onLayoutChanged(layoutInfo) }

        // Direction changes are routed to onDrawChanged.
        val DispatchDirectionHandler: (NodeUpdateListener, NodeDirection) -> Unit =
            { instance, direction -> instance.onDrawChanged(direction) }

        val DispatchFocusHandler: (NodeUpdateListener, FocusStateInfo) -> Unit =
            { instance, focusState -> instance.onFocusChanged(focusState) }

        val DispatchSemanticsHandler: (NodeUpdateListener, IntrinsicMeasurePolicy) -> Unit =
            { instance, easyMeasurePolicy -> instance.onSemanticsChanged(easyMeasurePolicy) }

        val DispatchPointerHandler: (NodeUpdateListener, Transactor) -> Unit =
            { instance, easyPointer -> instance.onPointerChanged(easyPointer) }

        // Accepts the value and does nothing with it.
        val NoOpIntHandler: (NodeUpdateListener, Int) -> Unit =
            { _, _ -> }
    }
}
