package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDate

class MerchantStatisticsViewModel(
    private val repository: StatisticsRepository,
) : BaseEffectViewModel<MerchantStatisticsState, StatisticsEvent, DateFilterDialogEvent>() {

    private val _state = MutableStateFlow(MerchantStatisticsState())
    val state = _state.asStateFlow()

    /**
     * Starts on the last 30 days; if the mapper returns no range, start and end stay null and the
     * defaults below apply.
     */
    private var filter: FilterModel.DateFilter = run {
        val range = DatePeriodMapper.mapToRange(DatePeriod.LAST_30_DAYS)
        FilterModel.DateFilter(
            FilterModel.DateFilter.DateRangeState(
                datePeriod = FilterModel.DateFilter.PeriodType.LastThirtyDays,
                start = range?.first,
                end = range?.second
            )
        )
    }

    private fun loadStatistics(
        uuid: String,
        start: LocalDate,
        end: LocalDate,
    ) {
        repository.getStatistics(
                GetMerchantStatisticsUseCaseData(
                    uuid = uuid,
                    start = start,
                    end = end,
                ),
                viewModelScope,
            )
                .onRunning {
                    _state.update { it.copy(isLoading = true) }
                }
                .onFailure { failure ->
                    if (!failure.isHandled) {
                        // Skips failures that were already handled, so the same message is not
                        // shown twice.
                        showMessage(failure.error.textOrEmpty())
                    }
                }
                .onSuccess { result ->
                    _state.update {
                        // A missing total or conversion percentage leaves percent as an empty
                        // string.
                        it.copy(
                            isLoading = false,
                            // A zero or missing turnover is shown as "0.00"
                            total = formatWithCurrency(
                                result.currency,
                                result.total?.totalTurnover?.takeIf { turnover -> turnover != "0" } ?: "0.00",
                            ),
                            percent = result.total?.conversionPercentage?.formatToString(0)?.plus("%") ?: "",
                            items = toColoredItems(
                                result.currency,
                                result.statisticsList,
                            ),
                            uuid = uuid
                        )
                    }
                }.collectFlow()
    }

    override fun onAction(action: StatisticsEvent) {
        when (action) {
            is StatisticsEvent.ScreenStarted -> {
                // Without a config uuid nothing is loaded; every start event with a uuid starts a
                // new load.
                action.config?.uuid?.let { uuid ->
                    val start = filter.dateRange.start ?: DEFAULT_START_DATE
                    val end = filter.dateRange.end ?: DEFAULT_END_DATE
                    loadStatistics(
                        uuid = uuid,
                        start = start,
                        end = end,
                    )
                }
            }

            // The dialog gets the current filter and a callback bound to this view model to apply
            // the choice.
            StatisticsEvent.ShowDateFilterDialogClicked -> {
                sendEffect(
                    DateFilterDialogEvent.ShowDateFilterDialog(
                        DialogAction.MerchantStatisticsFilterDialog(
                            filter = filter,
                            callback = StatisticsApplyCallback(this)
                        )
                    )
                )
            }
        }
    }

    companion object {
        private val DEFAULT_START_DATE: LocalDate = LocalDate.of(2022, 9, 1)
        /**
         * Evaluated once when the companion object initialises, so it stays fixed for the life of
         * the process and does not follow the current date.
         */
        private val DEFAULT_END_DATE: LocalDate = LocalDate.now()
    }
}
