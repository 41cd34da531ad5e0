package unnamed

import androidx.compose.ui.node.DelegatableNode

/**
 * Marker interface that adds nothing beyond DelegatableNode.
 */
interface UnsubscribableSource : DelegatableNode
