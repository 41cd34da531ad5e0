package unnamed

import androidx.lifecycle.viewModelScope

/**
 * Takes a settings source and a use case; the use case's stream is collected in viewModelScope
 * below.
 */
class ThemeStateViewModel(
    private val settingsSource: SettingsSource,
    useCase: GetUserPreferencesUseCase
) : BaseEffectViewModel<ThemeUiState, Any, Any>() {

    init {
        sL1.g(Cg0.d(ThemeUiState.initial))
    }

    /**
     * Each new instance takes the next value from a shared counter, so instances get distinct ids.
     */
    val instanceId: Long = IdGenerator.counter.getAndIncrement()

    // Holds the data of the successful results only.
    val themeState = sL1.L(
        MappedFlow(FilterIsInstanceFlow(useCase.observe(Unit, viewModelScope))),
        viewModelScope,
        Ix2.a.a(3, 0L),
        UserPrefs(0)
    )

}
