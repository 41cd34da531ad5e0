package unnamed

class StateValueCallback(
    private val stateHolder: MutableValue,
    private val onChange: (ConvertValue) -> Unit
) : Disposable {

    override fun dispose() {
        // The cast assumes stateHolder always holds a ConvertState when disposed.
        val holderCurrentState = stateHolder.value as ConvertState

        onChange(holderCurrentState.fromValue)
    }
}
