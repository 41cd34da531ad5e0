/*
 * Builds one WalletState2 from six sources, each started in init and writing its own field. Only
 * successful results are written, so a failure keeps the field's previous value. Writes go through
 * update, an atomic read-modify-write, so collectors finishing at the same time don't overwrite
 * each other's fields.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class VerificationViewModel(
    private val twoFaRepository: TwoFactorRepository,
    private val kycRepository: KycRepository,
    private val settingsRepository: SettingsRepository,
    private val walletRepository: WalletRepository,
    private val verificationRepository: VerificationRepository,
    private val p2pRepository: P2pRepository
) : BaseEffectViewModel<WalletState2, Any, VerificationEvent>() {

    private val _state = MutableStateFlow(WalletState2())
    val state: StateFlow<WalletState2> = _state.asStateFlow()

    init {
        // Verification alone is observed with refreshTrigger; the other sources are requested with
        // CacheOrRefresh.
        verificationRepository.observe(Unit, refreshTrigger).onEach { result ->
                if (result.isSuccess()) {
                    _state.update { currentState ->
                        currentState.copy(verification = result.data)
                    }
                }
            }.collectFlow()

        settingsRepository.execute(Unit, RefreshType.CacheOrRefresh, null).onEach { result ->
                if (result.isSuccess()) {
                    _state.update { currentState ->
                        currentState.copy(settings = result.data)
                    }
                }
            }.collectFlow()

        twoFaRepository.execute(Unit, RefreshType.CacheOrRefresh, null).onEach { result ->
                if (result.isSuccess()) {
                    _state.update { currentState ->
                        currentState.copy(twoFactor = result.data)
                    }
                }
            }.collectFlow()

        walletRepository.execute(Unit, RefreshType.CacheOrRefresh, null)
                .onEach { result ->
                    if (result.isSuccess()) {
                        _state.update { currentState ->
                            currentState.copy(p2pProfileResponse = result.data)
                        }
                    }
                }
                .onEach {
                    _state.update { currentState ->
                        currentState.copy(isLoading = false)
                    }
                }.collectFlow()

        kycRepository.execute(Unit, RefreshType.CacheOrRefresh, null).onEach { result ->
                if (result.isSuccess()) {
                    // Only the levels list is taken from the KYC result, not the whole model.
                    _state.update { currentState ->
                        currentState.copy(levels = result.data.levels)
                    }
                }
            }.collectFlow()

        // The profile value is dropped, but combine emits only once both flows have a value, and
        // again whenever either changes. As a result, profile updates also re-push
        // requiredVerifications.
        combine(p2pRepository.profile, p2pRepository.store.requiredVerifications) { profile, verifications ->
                profile to verifications
            }.onEach { (_, verifications) ->
                _state.update { currentState ->
                    currentState.copy(requiredVerifications = verifications)
                }
            }.collectFlow()
    }
}
