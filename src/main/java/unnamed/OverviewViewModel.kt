package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The overview (main tab): the wallet balances per account, the user's equivalent currency and
 * security state, the unread notifications count and the security hints not hidden yet.
 */
internal class OverviewViewModel(
    private val walletRepository: TransferRequestInteractor,
    private val userInfoRepository: WithdrawalInteractor,
    private val notificationsRepository: FetchRetryInteractor,
    val hintPreferences: OverviewHintPreferences,
    private val statusUseCase: StatusUseCase,
) : BaseEffectViewModel<OverviewState, Any, Any>() {

    internal val state = MutableStateFlow(OverviewState())
    val uiState: StateFlow<OverviewState> = state.asStateFlow()

    private val navigation = Channel<OverviewHint>(Channel.BUFFERED)

    /** A tapped hint, for the navigator to open its screen. */
    val navigationEvents: Flow<OverviewHint> = navigation.receiveAsFlow()

    /** The security steps the user info says are missing; TWO_STEP_AUTH comes before KYC. */
    private val securityOptions = MutableStateFlow<List<OverviewHint>>(emptyList())

    init {
        walletRepository.observe(Unit, FetchMode.CacheAndRefresh, null).onEach { onOverview(it) }.collectFlow()
        userInfoRepository.observe(Unit, FetchMode.CacheAndRefresh, null).onEach { onUserInfo(it) }.collectFlow()
        notificationsRepository.observe(Unit, FetchMode.CacheAndRefresh, null).onEach { onUnreadCount(it) }.collectFlow()
        statusUseCase.execute(Unit, viewModelScope).onEach { onUserSettingsResult(it) }.collectFlow()
        combine(securityOptions, hintPreferences.hidden) { options, hidden -> options.filter { it !in hidden } }
            .onEach { hints -> state.update { it.copy(hints = hints) } }
            .collectFlow()
    }

    /** Asks the server again for all three and clears the refresh flag once every answer is in. */
    fun refresh() {
        launchBlock {
            state.update { it.copy(isRefreshing = true) }
            coroutineScope {
                launch { walletRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                launch { userInfoRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                launch { notificationsRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
            }
            state.update { it.copy(isRefreshing = false) }
        }
    }

    /** Hides [hint] for good. */
    fun hideOverviewHint(hint: OverviewHint) {
        launchBlock {
            when (hint) {
                OverviewHint.TWO_STEP_AUTH -> hintPreferences.setTwoFaHidden(true)
                OverviewHint.KYC_VERIFICATION -> hintPreferences.setKycHidden(true)
            }
        }
    }

    /** Opens the screen that completes [hint]. */
    fun navigateByHint(hint: OverviewHint) {
        navigation.trySend(hint)
    }

    private fun onOverview(resource: Resource.ResourceState<OverviewModel, String>) {
        when (resource) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                val overview = resource.data
                // Every section is taken from this answer, so one it lacks becomes null.
                state.update {
                    it.copy(
                        isLoading = false,
                        totalBalance = overview.totalBalanceEquivalent,
                        userWalletModel = overview.userWallet,
                        merchantWalletModel = overview.merchantWallet,
                        p2pWalletModel = overview.p2pWallet,
                        tradeWalletModel = overview.tradeWallet,
                        convertedBalance = overview.userWallet?.walletBalanceEquivalent,
                    )
                }
            }
            // A failure only ends the loading; the balances shown so far stay.
            is Resource.ResourceState.Failure -> state.update { it.copy(isLoading = false, isRefreshing = false) }
        }
    }

    private fun onUserInfo(resource: Resource.ResourceState<UserInfoModel, String>) {
        if (resource !is Resource.ResourceState.ResourceSuccess) return
        val info = resource.data
        // The flags stay null when the answer lacks them, which keeps the header loading.
        state.update {
            it.copy(
                headerTitle = info.email,
                currencyCode = info.equivalentCurrencyCode,
                isKycEnabled = info.isKycVerified,
                twoFaEnabled = info.twoFactor?.google2fa,
            )
        }
        // A step is listed only when its flag is exactly false.
        securityOptions.value = listOfNotNull(
            if (info.twoFactor?.google2fa == false) OverviewHint.TWO_STEP_AUTH else null,
            if (info.isKycVerified == false) OverviewHint.KYC_VERIFICATION else null,
        )
    }

    private fun onUnreadCount(resource: Resource.ResourceState<Int, String>) {
        if (resource !is Resource.ResourceState.ResourceSuccess) return
        val count = resource.data
        // Counts above 98 show as "99+"; zero hides the badge.
        val badge = when {
            count > 98 -> "99+"
            count in 1..98 -> count.toString()
            else -> null
        }
        state.update { it.copy(unreadNotificationsCount = badge) }
    }
}
