/*
 * Backs the language settings menu. It builds an initial SettingsState whose two language rows
 * send navigation effects, then merges the user-preferences and status flows into loading, error
 * and subtitle updates on that state. Both use cases run in viewModelScope, and uiState exposes
 * _state read-only. fetchData depends on _state already being assigned, and the order in init
 * ensures this.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class LanguageMenuViewModel(
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val statusUseCase: StatusUseCase
) : BaseEffectViewModel<SettingsState, Any, LanguageEffect>() {

    private val _state: MutableStateFlow<SettingsState>
    val uiState: StateFlow<SettingsState>

    init {
        val defaultState = SettingsState()
        // The navigate lambdas call sendEffect, so tapping a row emits an effect and leaves state
        // alone. Every later copy of the state carries these lambdas along.
        val appLanguage = defaultState.appLanguage.copy(navigate = { sendEffect(LanguageEffect.OpenLanguageDisplay) })
        val notificationLanguage = defaultState.notificationLanguage.copy(navigate = { sendEffect(LanguageEffect.OpenLanguageNotification) })

        _state = MutableStateFlow(
            defaultState.copy(appLanguage = appLanguage, notificationLanguage = notificationLanguage)
        )
        uiState = _state.asStateFlow()

        // Called last, so that _state and uiState exist before the first combined emission updates
        // them.
        fetchData()
    }

    private fun fetchData() {
        val preferencesFlow = getUserPreferencesUseCase.execute(
            params = Unit,
            scope = viewModelScope
        )
        val statusFlow = statusUseCase.execute(
            params = Unit,
            scope = viewModelScope
        )
        // combine runs once both flows have emitted and again on each later emission from either
        // one. Loading on either side takes precedence over Failure, which takes precedence over
        // success; for example, preferences Success with status Loading keeps isLoading true.
        combine(preferencesFlow, statusFlow) { preferences, status ->
                    if (preferences is Resource.ResourceState.Loading || (status is Resource.ResourceState.Loading)) {
                        // Either request is still loading
                        _state.update {
                            // Only isLoading changes, so subtitles from an earlier success stay in
                            // place while reloading.
                            it.copy(
                                isLoading = true
                            )
                        }
                    } else if (
                        preferences is Resource.ResourceState.Failure ||
                        status is Resource.ResourceState.Failure
                    ) {
                        // Either request failed
                        _state.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // The message is shown on every combined emission that still holds a
                        // Failure, so a later emission from the other flow shows it again.
                        showMessage(
                            text = UiText.somethingWentWrong,
                            alertVariant = AlertVariant.ERROR
                        )
                    } else if (
                        preferences is Resource.ResourceState.ResourceSuccess &&
                        status is Resource.ResourceState.ResourceSuccess
                    ) {
                        // isLoading clears when both succeed; a missing language leaves the
                        // subtitle null.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                appLanguage = it.appLanguage.copy(
                                    subtitle = preferences.data.language?.run {
                                        UiText.Str(LanguageFormatter.format(this))
                                    }
                                ),
                                notificationLanguage = it.notificationLanguage.copy(
                                    subtitle = status.data.notificationLanguage?.run {
                                        UiText.Str(LanguageFormatter.format(this))
                                    }
                                ),
                            )
                        }
                    }
                }.collectFlow()
    }
}
