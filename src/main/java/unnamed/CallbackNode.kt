/*
 * A modifier node that forwards each applied event to onEvent, which must be assigned before
 * applyCallback runs or the lateinit access throws.
 */
package unnamed

import androidx.compose.ui.Modifier

class CallbackNode :
    Modifier.Node,
    EventModifierNode {

    lateinit var onEvent: (EventState) -> Unit

    // Always throws.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(ignored: Int) : super()

    override fun applyCallback(event: EventStateValue) {
        onEvent.invoke(event)
    }
}
