/*
 * Holds the statistics screen state for one merchant and loads it from the repository for the
 * selected date range. A start event that carries a merchant id triggers the first load. Each load
 * stores that id in the state, and Retry reads it back to reload. The date filter starts at the
 * last 30 days and changes only through the filter dialog's apply callback, which then reloads.
 * Progress, failure and success each update the single state flow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDate

class MerchantStatisticsViewModel(
    private val repository: PaymentsRepository,
) : BaseEffectViewModel<MerchantStatisticsState, StatisticsEvent, StatisticsEffect>() {

    private val _state = MutableStateFlow(MerchantStatisticsState())
    val state = _state.asStateFlow()

    /**
     * A null from or to falls back to the companion defaults on every load.
     */
    private var filter: FilterConfigBase.DateConfig = FilterConfigBase.DateConfig(DatePeriod.LAST_30_DAYS.toDateRange())

    private fun loadStatistics(
        uuid: String,
        start: LocalDate,
        end: LocalDate,
    ) {
        // The load runs in viewModelScope, so it is cancelled together with the view model.
        repository.getStatistics(
                GetMerchantStatisticsUseCaseData(
                    uuid = uuid,
                    start = start,
                    end = end,
                ),
                viewModelScope,
            )
                .onRunning {
                    // Clears any earlier error and stores the id at the start, so Retry can find
                    // it even if this load fails.
                    _state.update { it.copy(isLoading = true, hasError = false, uuid = uuid) }
                }
                .onFailure { failure ->
                    _state.update { it.copy(isLoading = false, hasError = true) }
                    // A failure marked as handled only updates the state. Any other failure also
                    // shows its error text.
                    if (!failure.isHandled) {
                        showMessage(failure.error.textOrEmpty())
                    }
                }
                .onSuccess { result ->
                    _state.update {
                        // Only the exact string "0" is replaced, so "0" or a null turnover gives
                        // "0.00", while "0.0" passes through unchanged. A missing total or
                        // percentage leaves conversion empty.
                        it.copy(
                            isLoading = false,
                            // A zero or missing turnover is shown as "0.00"
                            subtitle = StringUtils.formatPrice(
                                result.currency,
                                result.total?.totalTurnover?.takeIf { turnover -> turnover != "0" } ?: "0.00",
                            ),
                            conversion = result.total?.conversionPercentage?.formatToString(0)?.plus("%") ?: "",
                            items = toColoredItems(
                                result.currency,
                                result.statisticsList,
                            ),
                            uuid = uuid
                        )
                    }
                }.collectFlow()
    }

    fun onAction(action: StatisticsEvent) {
        when (action) {
            is StatisticsEvent.ScreenStarted -> {
                // A start event without a config or uuid loads nothing and leaves the state
                // unchanged.
                action.config?.uuid?.let { uuid ->
                    val start = filter.value.from ?: DEFAULT_START_DATE
                    val end = filter.value.to ?: DEFAULT_END_DATE
                    loadStatistics(
                        uuid = uuid,
                        start = start,
                        end = end,
                    )
                }
            }

            // Loads the shown merchant's statistics again, for the current filter.
            StatisticsEvent.Retry -> {
                // Does nothing until a load has stored a uuid, so a Retry before the first
                // ScreenStarted is ignored.
                state.value.uuid?.let { uuid ->
                    loadStatistics(
                        uuid = uuid,
                        start = filter.value.from ?: DEFAULT_START_DATE,
                        end = filter.value.to ?: DEFAULT_END_DATE,
                    )
                }
            }

            // The dialog receives the current filter. Applying a new one replaces it and goes
            // through the Retry path to reload with the new dates.
            StatisticsEvent.ShowDateFilterDialogClicked -> {
                sendEffect(
                    DateFilterDialogEvent.ShowDateFilterDialog(
                        DialogAction.MerchantStatisticsFilterDialog(
                            dateConfig = filter,
                            onApply = { applied ->
                                filter = applied
                                onAction(StatisticsEvent.Retry)
                            }
                        )
                    )
                )
            }
        }
    }

    companion object {
        /**
         * These bounds are used only when the filter's from or to is null.
         */
        private val DEFAULT_START_DATE: LocalDate = LocalDate.of(2022, 9, 1)
        private val DEFAULT_END_DATE: LocalDate = LocalDate.now()
    }
}
