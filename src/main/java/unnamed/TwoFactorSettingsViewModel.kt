/*
 * Drives the two-factor settings switch. ScreenStarted loads account data into stateFlow, which
 * uiState exposes read-only, and SwitchClicked sends a SwitchInfoEffect through events.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TwoFactorSettingsViewModel(
    val convertRepository: WithdrawalInteractor,
) : BaseEffectViewModel<SwitchStateModel, TwoFactorSettingsEvent, SwitchInfoEffect>() {

    val stateFlow: MutableStateFlow<SwitchStateModel> = MutableStateFlow(SwitchStateModel())

    val uiState: StateFlow<SwitchStateModel> = stateFlow.asStateFlow()

    val events: Flow<SwitchInfoEffect> get() = effectFlow

    /**
     * Taken from IdGenerator.counter once, when the instance is built, and passed to
     * collectFlowWithDelay on every screen start.
     */
    val requestId: Long = IdGenerator.counter.getAndIncrement()

    fun onIntent(event: TwoFactorSettingsEvent) {
        when (event) {
            TwoFactorSettingsEvent.ScreenStarted -> {
                // The switch shows whether the account's authenticator app is on.
                convertRepository.observe(Unit, FetchMode.CacheOrRefresh, null).onFailure { error -> }.onSuccess { response ->
                    stateFlow.update {
                        // Only a google2fa value of true turns the switch on; a null twoFactor, a
                        // null google2fa or false all give SWITCH_OFF.
                        it.copy(switchState = if (response.twoFactor?.google2fa == true) SwitchState.SWITCH_ON else SwitchState.SWITCH_OFF)
                    }
                }.collectFlowWithDelay(requestId)
            }
            TwoFactorSettingsEvent.SwitchClicked -> {
                sendEffect(SwitchInfoEffect)
            }
        }
    }
}
