package unnamed

import androidx.compose.ui.node.DelegatableNode

/**
 * Member-free marker: every routing screen is also a DelegatableNode, a node of a modifier chain.
 */
internal interface RoutingScreen : DelegatableNode
