/*
 * Holds a Boolean in Compose snapshot state that setChecked overwrites; under structural equality,
 * writing an equal value notifies no readers.
 */
package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Boolean value held in observable state.
 */
@Stable
class BooleanState(initialValue: Boolean) {
    val state = mutableStateOf(initialValue, structuralEqualityPolicy())

    fun setChecked(checked: Boolean) {
        state.value = checked
    }
}
