/*
 * A modifier node that allows focus only while it is attached and its view reports a focusable
 * view within it.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.node.requireView

class FocusableNode : Modifier.Node(), FocusPropertiesModifierNode {
    override fun applyFocusProperties(focusProperties: FocusProperties) {
        // The && stops before requireView when the node is detached.
        focusProperties.canFocus = node.isAttached && requireView().hasFocusable()
    }
}
