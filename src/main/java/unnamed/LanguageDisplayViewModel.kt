package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

/**
 * The app's display language (LanguageScreen): the languages the app has, the stored one marked.
 * A chosen language is sent to the account (change-default-language) and then stored with the
 * preferences, which switches the app's locale (UserPreferencesStore.writeValues).
 */
class LanguageDisplayViewModel(
    getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val preferences: UserPreferencesStore,
    private val defaultLanguageUseCase: DefaultLanguageUseCase,
) : BaseEffectViewModel<LanguageDisplayState, Any, DialogAction>() {

    val state = MutableStateFlow(LanguageDisplayState())

    init {
        getUserPreferencesUseCase.observe(Unit, viewModelScope).onEach { result ->
            if (result is ResourceState.ResourceSuccess) {
                state.update { it.copy(currentLanguage = result.data.language?.toLanguageItem()) }
            }
        }.collectFlow()
    }

    fun onSearchChange(search: String) {
        state.update { it.copy(search = search) }
        LanguageSearchFilter(this).filter(state.value)
    }

    fun onLanguageSelected(item: LanguageUiModel) {
        val language = Language.entries.firstOrNull { it.toLanguageItem().key == item.key } ?: return
        val loading = OnLanguageSelectedCollector(this)
        val failure = LanguageSelectFailureHandler(this)
        defaultLanguageUseCase.execute(item.key, viewModelScope).onEach { result ->
            loading.invoke(result)
            failure.invoke(result)
            @Suppress("UNCHECKED_CAST")
            onLanguageSelected(result as ResourceState<Unit, Throwable>, this, language)
        }.collectFlow()
    }

    /** Stores [language] as the app's language; the remote localization of the old one is dropped. */
    suspend fun applySelectedLanguage(language: Language) {
        preferences.writeValues(EntryCategory(language.code), emptyMap<String, String>())
    }
}
