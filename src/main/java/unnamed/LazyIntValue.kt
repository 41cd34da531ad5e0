/*
 * Holds an IntValue in Compose mutable state and reads it on every getIntValue call, so reads
 * during composition observe that state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class LazyIntValue(value: IntValue) : IntValueSource {
    val lazyValue: MutableState = States.mutableStateOf(value, UiHelpers.mutableStatePolicy)

    override fun getIntValue(): Int {
        val liveValue: IntValue = lazyValue.value as IntValue
        return liveValue.value
    }
}
