/*
 * Holds a notification-language picker's state in one MutableStateFlow. The language list and the
 * account's current choice are combined on load, a query narrows the list, and a chosen language
 * is saved through the repository. The filtering pipeline reacts to every state change, including
 * its own writes; rewriting an equal list yields an equal state, which a StateFlow does not emit.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class LanguageNotificationsViewModel(
    val repository: ResendCodeUseCase,
    val settingsRepository: StatusUseCase,
    languageRepository: LanguagesUseCase
) :
    BaseEffectViewModel<LanguageNotificationsState, Any, LanguageNotificationsEffect>() {

    val mutableState = MutableStateFlow(LanguageNotificationsState())
    val state = mutableState.asStateFlow()
    /**
     * Each of the two collections gets its own id from the shared counter, and that id is passed
     * to collectFlowWithDelay.
     */
    val uniqueIdA = IdCounter.counter.getAndIncrement()
    val uniqueIdB = IdCounter.counter.getAndIncrement()

    init {
        val languageFlow = languageRepository.observe(Unit, viewModelScope)
        val settingsFlow = settingsRepository.execute(Unit, viewModelScope)

        languageFlow.combine(settingsFlow) { languageState, settingsState ->
            when {
                // Loading is checked first, so when one source is loading and the other has
                // failed, loading is shown and no message appears.
                languageState is ResourceState.Loading || settingsState is ResourceState.Loading -> {
                    mutableState.update { it.copy(isLoading = true) }
                }

                // Both sources must succeed. filteredLanguages is reset to the full list here and
                // then narrowed by the query pipeline. selectedLanguage is null when the settings
                // hold no notification language.
                languageState is ResourceState.ResourceSuccess && settingsState is ResourceState.ResourceSuccess -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            languages = languageState.data.toLanguageItems(),
                            selectedLanguage = settingsState.data.notificationLanguage?.toLanguageItem(),
                            filteredLanguages = languageState.data.toLanguageItems()
                        )
                    }
                }

                // Reached when neither source is loading and one has failed, for example when
                // languages loaded but settings failed.
                languageState is ResourceState.Failure || settingsState is ResourceState.Failure -> {
                    mutableState.update { it.copy(isLoading = false) }
                    showMessage(
                        StringResources.somethingWentWrong,
                        AlertVariant.ERROR
                    )
                }

                else -> Unit
            }
        }.collectFlowWithDelay(uniqueIdB)


        // Filters with the trimmed query of the emitted state, then stores only the filtered list.
        mutableState.map {
            // A query that differs only by outer spaces, such as "en " typed after "en", maps to
            // an equal value, so distinctUntilChanged skips refiltering.
            it.copy(query = it.query.trim())
        }.distinctUntilChanged().onEach { state ->

            val filteredLanguages = state.languages?.filter {
                // An empty query keeps every item, because any string contains the empty string. A
                // null list stays null.
                it.name.contains(state.query, ignoreCase = true)
                        || it.key.contains(state.query, ignoreCase = true)
                        || it.title.contains(state.query, ignoreCase = true)
            }
            mutableState.update { it.copy(filteredLanguages = filteredLanguages) }
        }.collectFlow()
    }

    /**
     * Stores the text as typed; only the filter uses the trimmed form.
     */
    fun onQueryChange(query: String) {
        mutableState.update { it.copy(query = query) }
    }

    /** Sends [language] to the account as its notification language; once saved it is the marked one. */
    fun onLanguageSelected(language: LanguageUiModel) {
        // Only language.key is sent. selectedLanguage changes only on success, so a failure keeps
        // the previous choice.
        repository.execute(ChangeLangUseCaseData(language.key), viewModelScope).onEach { result ->
            when (result) {
                is ResourceState.Loading -> mutableState.update { it.copy(isLoading = true) }
                is ResourceState.ResourceSuccess -> mutableState.update { it.copy(isLoading = false, selectedLanguage = language) }
                is ResourceState.Failure -> {
                    mutableState.update { it.copy(isLoading = false) }
                    // Failures marked as handled show no message. Otherwise the error text, if
                    // there is any, is shown as an error alert.
                    if (!result.isHandled) showMessage(result.error?.let { UiText.Str(it) }, AlertVariant.ERROR)
                }
            }
        }.collectFlowWithDelay(uniqueIdA)
    }
}
