package unnamed

/** The receiver a graph's screens are registered in: the graph's entry point and transitions. */
class GraphBuilder(
    val animation: ScreenActions,
    val graphBuilder: ScreenEntryPoint,
)
