package unnamed

/**
 * Effect body that returns the disposal handle for the chart state.
 */
class ChartStateLambda(
    private val stateFlow: StateSlot<ChartScreen.State>,
    private val navigator: ChartNavigator,
) : (EffectScope) -> ScopedStateHolder {

    /**
     * Creates a new ScopedStateHolder on each call; the scope is unused.
     */
    override fun invoke(scope: EffectScope): ScopedStateHolder = ScopedStateHolder(stateFlow, navigator)
}
