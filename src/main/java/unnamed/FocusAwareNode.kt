package unnamed

import androidx.compose.ui.Modifier

/** A [Modifier.Node] that stores the last reported [focusState] and forwards it to its ancestor while [hasFocus]. */
class FocusAwareNode :
    Modifier.Node(),
    KeyedNode,
    FocusEventListener {
    override fun B1(): Boolean = false

    override val traverseKey = KEY

    var focusState: NodeLocation? = null

    var hasFocus: Boolean = false

    override fun onFocusEvent(focusState: NodeLocation) {
        // The state is stored before the hasFocus check, so it is current even while nothing is
        // forwarded.
        this.focusState = focusState
        // Nothing is forwarded while this node has no focus.
        if (!hasFocus) return

        // A present state is forwarded to the ancestor. An absent one clears the ancestor's
        // focused child.
        if (focusState.node().m_2) {
            if (this.focusState?.node()?.m_2 == true) {
                findAncestorNode()?.requestFocusForChild(this.focusState)
            }
        } else {
            // Detached: the ancestor is told that there is no focused child.
            findAncestorNode()?.requestFocusForChild(null)
        }
    }

    fun findAncestorNode(): FocusedChildNode? {
        // With m_2 false no search is made and the result is null.
        return if (m_2)
            findAncestorByKey(this, FocusedChildNode.KEY) as? FocusedChildNode
        else null
    }

    object Key

    companion object {
        @JvmField val KEY: Key = Key
    }
}
