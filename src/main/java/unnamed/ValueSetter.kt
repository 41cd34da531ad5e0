package unnamed

import androidx.compose.runtime.MutableState

class ValueSetter(val target: Any, val kind: Int) : (Any?) -> Any? {
    // Kind 0 stores the item in the holder; any other kind maps a float through the held function.
    override fun invoke(value: Any?): Any? {
        // A target or value of the wrong type throws ClassCastException at its cast.
        when (kind) {
            0 -> {
                (target as PlacedItemHolder).item = value as PlacedItem
                // Unit keeps this branch within the Any? result type.
                return Unit
            }
            else -> {
                // Any Number is accepted, so Int or Double inputs become Float first.
                val floatValue = (value as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                return ((target as MutableState<*>).value as (Float) -> Float).invoke(floatValue)
            }
        }
    }
}
