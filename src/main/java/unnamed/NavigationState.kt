package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The name of the screen currently shown, kept across activity recreation. */
class NavigationState(initial: String? = null) {
    val current: MutableState<String?> = mutableStateOf(initial)
}
