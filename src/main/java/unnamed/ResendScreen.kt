package unnamed

// The files' name for Compose's DelegatableNode (a node of a modifier chain: Marker4, ScreenComponent, StateFlags, ...).
typealias ResendScreen = androidx.compose.ui.node.DelegatableNode
