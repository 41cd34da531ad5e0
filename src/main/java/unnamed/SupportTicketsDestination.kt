package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Navigation host for the support tickets graph.
 */
class SupportTicketsDestination : BaseNavigationHost(RootGraphs.SupportTicketsGraph.route) {
    override fun getDefaultScope(): ValueNotifier {
        return GraphTransitions.DEFAULT
    }

    override fun buildHandler(): (ScreenEntryPoint) -> Unit {
        // Returns the one instance created with this destination, not a new one per call.
        return contentFactory
    }

    val contentFactory = GraphContentLambda(12)
}
