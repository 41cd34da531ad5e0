/*
 * On dispose, passes the fromValue of the held ConvertState to onChange, which throws if the value
 * is another type.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateValueCallback(
    private val stateHolder: MutableState,
    private val onChange: (ConvertValue) -> Unit
) : Disposable {

    override fun dispose() {
        val holderCurrentState = stateHolder.value as ConvertState

        onChange(holderCurrentState.fromValue)
    }
}
