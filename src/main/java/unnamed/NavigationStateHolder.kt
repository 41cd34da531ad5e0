package unnamed

class NavigationStateHolder : BaseEffectViewModel<FaqUiState, Any, Any>() {

    val initialState = StateFlows.mutable(FaqUiState(0))

    /**
     * Read-only view for observers; updates go through initialState.
     */
    val stateFlow = FlowViews.readOnly(initialState)

}
