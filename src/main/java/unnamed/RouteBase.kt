package unnamed

import com.belvirel.navigation.core.Graph

abstract class RouteBase(val graph: Graph) {
    val initialState: ComposableLambdaHolder = GraphNavigator.exitSpec
    val defaultScope: ScreenActions = ScreenActions.Default
    val eventHandler: StatisticsApplyCallback = StatisticsApplyCallback(this, 1)

    /**
     * Subclasses may override this; by default it returns ScreenActions.Default.
     */
    open fun provideScope(): ScreenScope = defaultScope

    open fun provideInitialState(): ComposableLambdaHolder = initialState

    /**
     * Each subclass supplies the handler that receives the screen context.
     */
    abstract fun buildHandler(): (ScreenContext) -> Unit
}
