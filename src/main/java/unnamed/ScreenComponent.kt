package unnamed

import androidx.compose.ui.node.DelegatableNode

/**
 * Subtype of DelegatableNode that adds no members of its own.
 */
interface ScreenComponent : DelegatableNode {
}
