/*
 * View model exposing a read-only state flow starting at InitialState(0), with an instance id
 * taken from a shared counter.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StatefulViewModel(val scope: StateHandle) : BaseEffectViewModel<InitialState, Any, Any>() {

    val mutableState = MutableStateFlow(InitialState(0))
    val state: StateFlow<InitialState> = mutableState.asStateFlow()

    val instanceId: Long = IdGenerator.counter.getAndIncrement()
}
