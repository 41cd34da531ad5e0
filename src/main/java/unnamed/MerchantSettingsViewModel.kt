package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

class MerchantSettingsViewModel(
    private val fetchCoinsUseCase: FetchCoinsUseCase,
    private val fetchRatesUseCase: FetchRatesUseCase,
    private val fetchNetworksUseCase: FetchNetworksUseCase,
    private val fetchSettingsUseCase: FetchSettingsUseCase,
) :
    BaseEffectViewModel<PaymentSettingsState, PaymentSettingsAction, PaymentSettingsEffect>() {

    private val stateFlow = MutableStateFlow(PaymentSettingsState())

    override val state = stateFlow.asStateFlow()

    override fun handleAction(action: PaymentSettingsAction) {
        when (action) {

            PaymentSettingsAction.ApiIntegrationOverviewClicked -> ifMerchantIdPresent { merchantUuid ->
                sendEffect(OpenApiIntegrationOverviewEffect(merchantUuid))
            }

            PaymentSettingsAction.AutoConvertClicked -> ifMerchantIdPresent { merchantUuid ->
                sendEffect(
                    OpenAutoConvertEffect(
                        Screen.SettingsMerchantAutoConvert(merchantUuid)
                    )
                )
            }

            PaymentSettingsAction.ConfirmDomainClicked -> ifMerchantIdPresent { merchantUuid ->
                sendEffect(OpenConfirmDomainEffect(merchantUuid))
            }

            PaymentSettingsAction.CreateApiIntegrationClicked ->
                ifMerchantIdPresent { id ->
                    sendEffect(
                        OpenCreateApiIntegrationEffect(
                            Screen.MerchantCreateApiIntegration(id)
                        )
                    )
                }

            // Without a loaded course source the click does nothing.
            PaymentSettingsAction.PaymentAccuracyClicked -> ifMerchantIdPresent { id ->
                stateFlow.value.info?.courseSource?.let {
                    sendEffect(
                        OpenPaymentAccuracyEffect(
                            Screen.PaymentAccuracy(it, id)
                        )
                    )
                }

            }

            PaymentSettingsAction.CoinSettingsClicked -> ifMerchantIdPresent { id ->
                val current = stateFlow.value
                // The effect needs model, maxDiscount and maxCommission all present; model itself
                // is not passed on.
                current.model?.let { _ ->
                    current.maxDiscount?.let { discount ->
                        current.maxCommission?.let { commission ->
                            sendEffect(
                                OpenCoinSettingsEffect(
                                    Screen.CoinSettings(id, commission, discount)
                                )
                            )
                        }
                    }
                }
            }

            is PaymentSettingsAction.ScreenStarted -> {
                // Loading is set first, so ifMerchantIdPresent ignores clicks until the data
                // arrives. An id already in state wins over the action's; with neither, nothing is
                // fetched.
                stateFlow.update {
                    it.copyAsLoading()
                }
                (stateFlow.value.merchantUuid ?: action.merchantUuid)?.let { id ->
                    val ratesFlow = fetchRatesUseCase.flows(id, workContext)
                    val coinsFlow = fetchCoinsUseCase.flows(id, workContext)
                    val networksFlow = fetchNetworksUseCase.flows(id, workContext)
                    // Settings are fetched once, wrapped in a flow so they can be combined with
                    // the others.
                    val settingsFlow = flow { emit(fetchSettingsUseCase(id)) }
                    // combine emits only after every flow has emitted once; the values are
                    // discarded and only the state changes.
                    combine(
                            ratesFlow,
                            coinsFlow,
                            networksFlow,
                            settingsFlow
                        ) { _ ->
                            stateFlow.update {
                                // The id is stored only here, so on a first start it is null until
                                // all four sources have emitted.
                                it.copy(isLoading = false, merchantUuid = id)
                            }
                        }.collectFlow()
                }
            }

            // Disposal puts the state back into loading, which blocks the click handlers.
            PaymentSettingsAction.ScreenDisposed -> stateFlow.update {
                it.copyAsLoading()
            }
            // courseSourceName is passed even when null.
            PaymentSettingsAction.SourceOfRateClicked -> ifMerchantIdPresent { id ->
                sendEffect(
                    OpenSourceOfRateEffect(
                        Screen.SourceOfRate(id, stateFlow.value.info?.courseSourceName)
                    )
                )
            }

        }
    }

    // Runs the block only when a merchant id is known and no loading is in progress.
    private fun ifMerchantIdPresent(onIdPresent: (String) -> Unit) {
        val merchantUuid = stateFlow.value.merchantUuid
        if (merchantUuid != null && !stateFlow.value.isLoading) {
            onIdPresent(merchantUuid)
        }
    }
}
