package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Takes a settings source and a use case; the use case's stream is collected in viewModelScope
 * below.
 */
class ThemeStateViewModel(
    private val settingsSource: SettingsSource,
    useCase: GetUserPreferencesUseCase
) : BaseEffectViewModel<ThemeUiState, Any, Any>() {

    init {
        MutableStateFlow(ThemeUiState.initial).asStateFlow()
    }

    /**
     * Each new instance takes the next value from a shared counter, so instances get distinct ids.
     */
    val instanceId: Long = IdGenerator.counter.getAndIncrement()

    // Holds the data of the successful results only.
    val themeState = MappedFlow(FilterIsInstanceFlow(useCase.observe(Unit, viewModelScope))).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        UserPrefs()
    )

}
