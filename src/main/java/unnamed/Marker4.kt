package unnamed

import androidx.compose.ui.node.DelegatableNode

/**
 * Member-free marker. Every routing screen is also a resend screen.
 */
internal interface RoutingScreen : DelegatableNode
