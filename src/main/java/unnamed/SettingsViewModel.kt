package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

public class SettingsViewModel(
    statusUseCase: StatusUseCase,
    getUserPreferencesUseCase: GetUserPreferencesUseCase,
    stateHandle: WithdrawalInteractor,
    public val dataSource: SessionManager
) : BaseEffectViewModel<SettingsUiState, Any, CacheRefreshEffect>() {
    /**
     * Each instance takes the next value of the process-wide counter when it is constructed.
     */
    public val instanceId: Long = IdGenerator.counter.getAndIncrement()

    init {
        // the shared counter is advanced once more; that id is not kept
        IdGenerator.counter.getAndIncrement()
    }

    /**
     * Holds SettingsUiState() (loading) until all three flows have produced something.
     */
    public val mutableUiState: MutableStateFlow<SettingsUiState> =
        MutableStateFlow(SettingsUiState())
    public val uiState: StateFlow<SettingsUiState> =
        mutableUiState.asStateFlow()

    /** The page's one-off events for its navigator. */
    public val events: Flow<CacheRefreshEffect> get() = effectFlow

    init {
        val loadingFlow = stateHandle.observe(
            Unit,
            FetchMode.CacheOrRefresh,
            null
        )

        // combine waits until all three flows have emitted at least once. After that, any emission
        // passes the latest value of each to onStates.
        val merged = combine(
            loadingFlow,
            statusUseCase.execute(Unit, viewModelScope),
            getUserPreferencesUseCase.observe(Unit, viewModelScope),
            ::onStates
        )

        merged.collectFlow()
    }

    /**
     * Nothing changes while any source is loading or has failed; once the user's info, the
     * settings and the preferences are all in, the profile card and the entries are shown.
     */
    private fun onStates(
        user: Resource.ResourceState<UserInfoModel, String>,
        settings: Resource.ResourceState<SettingsModel, String>,
        preferences: Resource.ResourceState<UserPrefs, Unit>,
    ) {
        if (user !is Resource.ResourceState.ResourceSuccess || settings !is Resource.ResourceState.ResourceSuccess ||
            preferences !is Resource.ResourceState.ResourceSuccess
        ) return
        val info = user.data
        val header = UserHeaderModel(
            VerificationBadge.fromValue(settings.data.kycStatus?.key),
            (info.email ?: info.phone)?.let { UiText.Str(it) },
            info.phone?.takeIf { info.email != null }?.let { UiText.Str(it) },
            info.uuid ?: "",
        )
        mutableUiState.update {
            it.copy(
                isLoading = false,
                profile = header,
                topItems = listOf(
                    AccountMenuItem(navigate = { sendEffect(CacheRefreshEffect.Open(Screen.SettingsAccount)) }),
                    SecurityItem(navigate = { sendEffect(CacheRefreshEffect.Open(Screen.SettingsSecurity)) }),
                ),
                middleItems = listOf(
                    ThemeItem(
                        subtitle = UiText.resource(themeTitleRes(preferences.data.themeMode)),
                        navigate = { sendEffect(CacheRefreshEffect.Open(Screen.Theme)) },
                    ),
                    LanguageItem(
                        subtitle = preferences.data.language?.let { UiText.Str(LanguageFormatter.format(it)) },
                        navigate = { sendEffect(CacheRefreshEffect.Open(Screen.LanguageMenu)) },
                    ),
                    PromoCodeItem(navigate = { sendEffect(CacheRefreshEffect.Open(Screen.SettingsPromoCode)) }),
                ),
                bottomItems = listOf(
                    BusinessSettingsItem(navigate = { sendEffect(CacheRefreshEffect.Open(Screen.BusinessSettings)) }),
                ),
            )
        }
    }

    /** A status still to be completed opens the verification screen; an approved one does nothing. */
    public fun onProfileClick(context: Context, uiState: SettingsUiState) {
        val status = uiState.profile.status
        if (status.style == VerificationBadge.Style.Link) {
            sendEffect(CacheRefreshEffect.Open(Screen.SettingsKycVerification(status.value)))
        }
    }

    /**
     * Confirmed in the dialog: ends the session (on the device even when the server can't be
     * reached), with the progress shown meanwhile, then leaves for sign-in.
     */
    public fun logout() {
        mutableUiState.update { it.copy(showLogoutAlert = false, isProgressVisible = true) }
        launchBlock {
            dataSource.logout(true)
            mutableUiState.update { it.copy(isProgressVisible = false) }
            sendEffect(CacheRefreshEffect.LoggedOut)
        }
    }
}
