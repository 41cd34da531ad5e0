/*
 * Exposes user preferences as a StateFlow that starts at a default UserPrefs and takes each
 * successful result's data from the use case. Under WhileSubscribed it collects upstream only
 * while there are subscribers, and stops when the last one leaves. Theme changes go through
 * launchBlock.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ThemeStateViewModel(
    val settingsSource: UserPreferencesStore,
    useCase: GetUserPreferencesUseCase
) : BaseEffectViewModel<UserPrefs, Any, Any>() {

    init {
        MutableStateFlow(UserPrefs()).asStateFlow()
    }

    /**
     * Takes the shared counter's value and increments it, so each instance created later gets a
     * higher id.
     */
    val instanceId: Long = IdGenerator.counter.getAndIncrement()

    // Holds the data of the successful results only.
    val themeState = useCase.observe(Unit, viewModelScope)
        .filterIsInstance<Resource.ResourceState.ResourceSuccess<UserPrefs>>().map { it.data }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        UserPrefs()
    )

    /**
     * Nothing changes here directly; themeState only updates if the use case later emits a new
     * successful result.
     */
    fun setTheme(theme: ThemeMode) {
        launchBlock { HandleThemeChangeContinuation(this@ThemeStateViewModel, theme)(this) }
    }
}
