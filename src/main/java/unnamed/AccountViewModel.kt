package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

/**
 * The account page: follows the user's info for whether the account has a password (the
 * deletion asks for it) and opens the account deletion; [sessionManager] ends the session once
 * the account is gone.
 */
class AccountViewModel(
    stateHandle: WithdrawalInteractor,
    val sessionManager: SessionManager,
) : BaseEffectViewModel<AccountState, Any, AccountEvent>() {

    val uiState = MutableStateFlow(AccountState())

    val events: Flow<AccountEvent> get() = effectFlow

    init {
        val collector = AccountStateCollector(this)
        stateHandle.observe(Unit, FetchMode.CacheOrRefresh, null).onEach { collector.collect(it) }.collectFlow()
    }

    /** Deleting an account asks for its password: with one, the deletion screen opens. */
    fun handleNavigateToDeleteAccount() {
        if (uiState.value.hasPassword) sendEffect(AccountEvent.NavigateToDeleteAccount)
    }
}
