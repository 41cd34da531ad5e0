package unnamed

import com.belvirel.navigation.RootGraphs

class WebViewDestination : RouteBase(RootGraphs.WebViewGraph.DEFAULT) {
    @JvmField
    val screenContent = ScreenContentLambda(13)

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override val buildHandler: (ScreenContext) -> D83
        get() = screenContent
}
