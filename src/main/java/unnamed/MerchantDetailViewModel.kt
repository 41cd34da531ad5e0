/*
 * Drives a merchant detail screen. SetConfig fills PaymentsScreenState from the merchant config,
 * loads the last 30 days of statistics, reloads the payments paging and starts the details
 * collection. The paging loader reads the uuid from stateFlow on each load, so it only sees a
 * merchant once SetConfig has written it. Click events turn the stored uuid into navigation
 * effects, and the payment events open and close the details sheet.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class MerchantDetailViewModel(
    private val repository: ReportMapper,
    private val detailsUseCase: WalletListCollector,
    private val paymentsRepository: PaymentsRepository
) :
    BaseEffectViewModel<PaymentsScreenState, CommissionEvent, MerchantDetailEffect>() {

    private val stateFlow = MutableStateFlow(PaymentsScreenState())
    val state: StateFlow<PaymentsScreenState> = stateFlow.asStateFlow()

    /**
     * Drawn once per instance from the shared IdGenerator counter and passed to
     * collectFlowWithDelay for the details collection.
     */
    private val detailsJobId = IdGenerator.counter.getAndIncrement()

    /**
     * Each load fetches with whatever uuid is current at that moment. Page items are wrapped in
     * WalletPaymentUiModel and the metadata is kept; an error is rebuilt with the same value.
     */
    private val paymentsPagination = createPagination(
        this,
        loader = {
            when (val result = repository.fetch(PaymentsFilter(merchant = stateFlow.value.uuid))) {
                is PagingResult.Page ->
                    PagingResult.Page(
                        items = result.items.map {
                            WalletPaymentUiModel(it)
                        },
                        metadata = result.metadata
                    )

                is PagingResult.Error -> PagingResult.Error(result.value)
            }
        }
    )
    /**
     * Paging state exposed to the UI, separate from state.
     */
    val payments = paymentsPagination.state


    override fun handleEvents(action: CommissionEvent) {
        when (action) {
            is CommissionEvent.PaymentClicked -> {
                stateFlow.update {
                    // The clicked payment is shown in the details sheet; dismissing clears it.
                    it.copy(isPaymentDetailsShown = true, shownPayment = action.payment)
                }
            }

            CommissionEvent.PaymentDetailsDismissed -> {
                // Both fields reset together, undoing the pair that PaymentClicked sets.
                stateFlow.update {
                    it.copy(isPaymentDetailsShown = false, shownPayment = null)
                }
            }

            is CommissionEvent.SetConfig -> {
                // A null config leaves state untouched and skips the turnover load and paging
                // reload, but the details collection below still starts.
                action.config?.let { config ->
                    stateFlow.update {
                        // The status is matched in any case (the server writes "active"); a null or
                        // unknown status becomes INACTIVE. An amount of exactly "0" is shown as "0.00", while
                        // "12.5" passes through unchanged.
                        it.copy(
                            uuid = config.uuid,
                            status = ProjectStatus.fromValue(config.status)
                                ?: ProjectStatus.INACTIVE,
                            name = config.merchantName ?: "",
                            incomeForTodayAmount = formatAmount(
                                config.amount.takeIf { it != "0" } ?: "0.00",
                                config.currency ?: "",
                            )

                        )
                    }
                    // When rangeFor returns null, no statistics request is made, but the paging
                    // refresh below still runs. Every statistics emission, not only failures, is
                    // also passed to MerchantStatisticsFailureHandler.
                    DatePresets.rangeFor(DatePeriod.LAST_30_DAYS)?.let { range ->
                        paymentsRepository.execute(
                                GetMerchantStatisticsUseCaseData(config.uuid, range.start, range.end),
                                executionScope
                            )
                                .onEach { result ->
                                    // The statistics card's ring: the total (null shows no data) and each type's share.
                                    if (result is Resource.ResourceState.ResourceSuccess) stateFlow.update {
                                        // A success replaces the colored items. It sets
                                        // turnoverTotalAmount to null when either total or its
                                        // totalTurnover is null; otherwise the value is formatted
                                        // with the response currency.
                                        it.copy(
                                            statisticsItems = toColoredItems(result.data.currency, result.data.statisticsList),
                                            turnoverTotalAmount = result.data.total?.totalTurnover
                                                ?.let { total -> StringUtils.formatPrice(result.data.currency, total) }
                                        )
                                    }
                                }
                                .onEach { MerchantStatisticsFailureHandler(this@MerchantDetailViewModel)(it) }.collectFlow()
                    }
                    // The reload runs after the state update so the reloaded pages use the new uuid.
                    paymentsPagination.refresh()
                }

                // This runs on every SetConfig, including one with a null config: Loading raises
                // isLoading, and either Failure or success lowers it.
                detailsUseCase.execute(Unit, executionScope)
                    .onEach { if (it is Resource.ResourceState.Loading) stateFlow.update { state -> state.copy(isLoading = true) } }
                    .onEach { if (it is Resource.ResourceState.Failure) stateFlow.update { state -> state.copy(isLoading = false) } }
                    .onEach { if (it is Resource.ResourceState.ResourceSuccess) stateFlow.update { state -> state.copy(isLoading = false) } }
                    .collectFlowWithDelay(detailsJobId)
            }

            CommissionEvent.CommissionsClicked -> {
                // Each navigation click is ignored while uuid is null.
                stateFlow.value.uuid?.let { uuid ->
                    sendEffect(MerchantDetailEffect.Commissions(uuid))
                }
            }

            CommissionEvent.TurnoverClicked -> {
                stateFlow.value.uuid?.let { uuid ->
                    sendEffect(MerchantDetailEffect.Turnover(uuid))
                }
            }

            CommissionEvent.SettingsClicked -> {
                stateFlow.value.uuid?.let { uuid ->
                    sendEffect(MerchantDetailEffect.Settings(uuid))
                }
            }

            CommissionEvent.PaymentByLinkClicked -> {
                stateFlow.value.uuid?.let { uuid ->
                    sendEffect(MerchantDetailEffect.PaymentByLink(uuid))
                }
            }

            CommissionEvent.PaymentHistoryClicked -> {
                // History gets the uuid and the stored name, which is an empty string when
                // merchantName was null.
                stateFlow.value.uuid?.let { uuid ->
                    sendEffect(
                        MerchantDetailEffect.History(
                            Screen.PaymentHistory(
                                uuid,
                                stateFlow.value.name
                            )
                        )
                    )
                }
            }
        }
    }
}
