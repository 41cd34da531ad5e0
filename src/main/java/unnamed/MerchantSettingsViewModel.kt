/*
 * Holds the merchant payment settings screen state and turns screen actions into navigation
 * effects or data loads. All actions pass through handleAction: ScreenStarted and ScreenDisposed
 * apply copyAsLoading, and ScreenStarted then combines rates, coins, networks and settings flows
 * for one merchant id, letting GeneralSettingsInitCoroutine fill settingsState. Click actions read
 * the current state and send a Screen effect through ifMerchantIdPresent, so they do nothing
 * without a stored id or while loading.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class MerchantSettingsViewModel(
    private val fetchCoinsUseCase: FetchCoinsUseCase,
    private val fetchRatesUseCase: FetchRatesUseCase,
    private val fetchNetworksUseCase: FetchNetworksUseCase,
    private val fetchSettingsUseCase: GetMerchantSettingsGeneralUseCase,
) :
    BaseEffectViewModel<PaymentSettingsState, PaymentSettingsAction, Screen>() {

    /**
     * The one mutable copy of the screen state, written by handleAction and by
     * GeneralSettingsInitCoroutine, which receives this view model.
     */
    val settingsState = MutableStateFlow(PaymentSettingsState())

    /**
     * Read-only view of settingsState for observers.
     */
    val stateFlow = settingsState.asStateFlow()

    /** The general settings tab starts on the merchant [uuid]. */
    fun load(uuid: String?) = handleAction(PaymentSettingsAction.ScreenStarted(uuid))

    fun handleAction(action: PaymentSettingsAction) {
        when (action) {

            // Passes the current model's name, key masks and url; the fifth argument is always
            // null.
            PaymentSettingsAction.ApiIntegrationOverviewClicked -> ifMerchantIdPresent { merchantUuid ->
                settingsState.value.model.let { model ->
                    sendEffect(
                        Screen.SettingsMerchantApiIntegration(
                            merchantUuid, model.name, model.apiPaymentKeyMask, model.apiPayoutKeyMask, null, model.url
                        )
                    )
                }
            }

            PaymentSettingsAction.AutoConvertClicked -> ifMerchantIdPresent { merchantUuid ->
                sendEffect(Screen.SettingsMerchantAutoConvert(merchantUuid))
            }

            PaymentSettingsAction.ConfirmDomainClicked -> ifMerchantIdPresent { merchantUuid ->
                sendEffect(Screen.MerchantConfirmDomain(merchantUuid, null, null, null))
            }

            PaymentSettingsAction.CreateApiIntegrationClicked ->
                ifMerchantIdPresent { id ->
                    sendEffect(Screen.MerchantCreateApiIntegration(id))
                }

            // Sends nothing while the merchant info or its course source is null.
            PaymentSettingsAction.PaymentAccuracyClicked -> ifMerchantIdPresent { id ->
                settingsState.value.info?.courseSource?.let {
                    sendEffect(Screen.PaymentAccuracy(it, id))
                }

            }

            // Navigates only when model, maxDiscoount and maxCommission are all non-null; any
            // missing value makes the click a no-op.
            PaymentSettingsAction.CoinSettingsClicked -> ifMerchantIdPresent { id ->
                val current = settingsState.value
                current.model?.let { _ ->
                    current.maxDiscoount?.let { discount ->
                        current.maxCommission?.let { commission ->
                            sendEffect(Screen.CoinSettings(id, commission, discount))
                        }
                    }
                }
            }

            is PaymentSettingsAction.ScreenStarted -> {
                // The reset runs first; the id is then read from the updated state and falls back
                // to action.uuid only when that is null. With neither, no load starts.
                settingsState.update {
                    it.copyAsLoading()
                }
                (settingsState.value.uuid ?: action.uuid)?.let { id ->
                    val ratesFlow = fetchRatesUseCase.execute(id, scope)
                    // All four fetches run in the view model's scope for the same id; combine
                    // emits nothing until each flow has emitted at least once.
                    val coinsFlow = fetchCoinsUseCase.execute(id, scope)
                    val networksFlow = fetchNetworksUseCase.execute(id, scope)
                    val settingsFlow = fetchSettingsUseCase.execute(id, scope)
                    // combine runs again on each source's emission; GeneralSettingsInitCoroutine
                    // fills the state (and stores the id) once all four have succeeded, and marks
                    // it failed when the settings or the merchant info fail.
                    combine(
                            ratesFlow,
                            coinsFlow,
                            networksFlow,
                            settingsFlow
                        ) { rates, coins, networks, settings ->
                            GeneralSettingsInitCoroutine(this, id)(settings, rates, coins, networks)
                        }.collectFlow()
                }
            }

            // Applies the same copyAsLoading reset as ScreenStarted but starts no load.
            PaymentSettingsAction.ScreenDisposed -> settingsState.update {
                it.copyAsLoading()
            }
            // courseSourceName may be null and is passed on unchanged.
            PaymentSettingsAction.SourceOfRateClicked -> ifMerchantIdPresent { id ->
                sendEffect(Screen.SourceOfRate(id, settingsState.value.info?.courseSourceName))
            }

        }
    }

    // Runs the block only when a merchant id is known and no loading is in progress.
    private fun ifMerchantIdPresent(onIdPresent: (String) -> Unit) {
        // Both checks read settingsState.value when the action arrives, so a click during loading
        // is dropped rather than queued.
        val merchantUuid = settingsState.value.uuid
        if (merchantUuid != null && !settingsState.value.isLoading) {
            onIdPresent(merchantUuid)
        }
    }
}
