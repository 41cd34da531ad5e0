package unnamed

class StatefulViewModel(val scope: StateHandle) : BaseEffectViewModel<InitialState, Any, Any>() {

    val mutableState = StateFlowFactory.create(InitialState(0))
    val state: UiStateFlow<InitialState> = mutableState.asStateFlow()

    /**
     * Every construction takes the next shared counter value, so instances get distinct ids.
     */
    val instanceId: Long = IdGenerator.counter.getAndIncrement()
}
