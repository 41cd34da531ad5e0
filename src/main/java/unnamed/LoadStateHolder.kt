package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the last load state built by the merchant payments repository. updateState builds the new
 * state, stores it and returns it.
 */
class LoadStateHolder {
    private val mutableState = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = mutableState.asStateFlow()

    fun <T> updateState(build: () -> T): T {
        val next = build()
        mutableState.value = next
        return next
    }
}
