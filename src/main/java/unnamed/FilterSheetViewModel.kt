/*
 * Keeps filter-sheet state in a MutableStateFlow: chip groups, a date range and an applyEnabled
 * flag. It changes that state in response to FilterIntent events. DialogStarted loads the chip and
 * date config and starts collecting the state to recompute applyEnabled. ChipsChanged and
 * DateTypeSelected each replace one part of the state. ClearClicked deselects everything, and
 * ApplyClicked sends the current chips and date out as an Apply effect through sendEffect.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class FilterSheetViewModel() :
    BaseEffectViewModel<FilterSheetState, FilterIntent, ChipsDateEvent>() {

    /**
     * This is the only writable copy of the state. Every intent changes it through update, so each
     * change is applied atomically against the latest value.
     */
    private val state = MutableStateFlow(FilterSheetState())
    val stateFlow = state.asStateFlow()

    fun onEvent(event: FilterIntent) {
        when (event) {
            is FilterIntent.DialogStarted -> {
                state.update {
                    it.copy(
                        chips = event.config.chips,
                        date = event.config.date,
                    )
                }
                // Apply is enabled when any item in any chip has second set or a start date is
                // chosen. Writing applyEnabled emits again, but an unchanged value produces an
                // equal state, so the loop settles. Each DialogStarted starts another collector.
                stateFlow.throttleFirst()
                        .map { filterState ->
                            filterState.chips.any { chip -> chip.chips.any { it.selected } } || filterState.date.from != null
                        }
                        .onEach { applyEnabled ->
                            state.update { it.copy(applyEnabled = applyEnabled) }
                        }.collectFlow()
            }

            is FilterIntent.ChipsChanged -> {
                state.update {
                    it.copy(chips = event.changes)

                }
            }

            is FilterIntent.DateTypeSelected ->
                state.update { it.copy(date = event.type) }

            // The chip groups and their items stay in place; only selected is set to false. The
            // date becomes an all-null range. After this the applyEnabled collector computes
            // false, as long as DialogStarted has started one.
            FilterIntent.ClearClicked -> {
                state.update {
                    it.copy(
                        chips = it.chips.map { chip ->
                            chip.copy(
                                chips = chip.chips.map { filterItem ->
                                    filterItem.copy(selected = false)
                                }
                            )
                        },
                        date = FilterConfigBase.DateRange(null, null, null),
                    )
                }
            }

            FilterIntent.ApplyClicked -> {
                // The values are read from stateFlow at click time, so Apply carries whatever the
                // last update left, including unsaved chip edits.
                val chipOption = FilterConfigBase.ChipsConfig(stateFlow.value.chips)
                val dateConfig = FilterConfigBase.DateConfig(stateFlow.value.date)
                sendEffect(ChipsDateEvent.Apply(chipOption, dateConfig))
            }
        }
    }
}
