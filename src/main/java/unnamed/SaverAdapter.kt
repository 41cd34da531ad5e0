/*
 * Saves a SavedMutableState through the wrapped saver and puts the saved value in a new state with
 * the original policy.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SaverAdapter(
    val saver: StateSaver,
) : (SaverScope, MutableState<Any?>) -> Any? {
    override fun invoke(
        saverScope: SaverScope,
        stateWrapper: MutableState<Any?>,
    ): Any? {
        // Any other MutableState type makes require throw IllegalArgumentException.
        require(stateWrapper is SavedMutableState) {
            "If you use a custom MutableState implementation you have to write a custom Saver " +
                    "and pass it as a saver param to rememberSaveable()"
        }
        val value = saver.save(saverScope, stateWrapper.value)
        // When the saver returns null, null is returned instead of a wrapped state.
        return if (value != null) {
            MutableStates.create(value, stateWrapper.policy)
        } else {
            null
        }
    }
}
