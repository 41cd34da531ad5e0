package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserStateViewModel(

) : BaseEffectViewModel<UserScreenState, Any, Any>() {
    init {
        MutableStateFlow(UserScreenState).asStateFlow()
    }

    /**
     * The state starts as an empty string with the default (structural) equality policy.
     */
    val state = mutableStateOf("")
}
