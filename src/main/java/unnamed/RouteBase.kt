package unnamed

import com.belvirel.navigation.core.Graph

abstract class RouteBase(val graph: Graph) {
    /** The wrapper the graph's content is drawn in; a subclass may give its own. */
    open val initialState: GraphContentWrapper = GraphNavigator.exitSpec

    /**
     * Subclasses may override this; by default it is ScreenActions.Default.
     */
    open val defaultScope: ScreenActions = ScreenActions.Default

    open fun provideScope(): ScreenActions = defaultScope

    open fun provideInitialState(): GraphContentWrapper = initialState

    /**
     * Each subclass supplies the handler that receives the screen context.
     */
    abstract fun buildHandler(): (ScreenEntryPoint) -> Unit
}

/** The navigator bound to [T] in HandlerRegistry; throws if none is bound or the binding returns another type. */
internal inline fun <reified T : Any> navigatorFor(router: NavRouter): T {
    val binding = HandlerRegistry.handlers[T::class]
    return binding?.invoke(router) as? T
        ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + T::class.simpleName)
}
