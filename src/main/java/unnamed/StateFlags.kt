/*
 * Adds read-only expanded and enabled flags to a delegatable node.
 */
package unnamed

import androidx.compose.ui.node.DelegatableNode

interface StateFlags : DelegatableNode {

    val isExpanded: Boolean

    val isEnabled: Boolean
}
