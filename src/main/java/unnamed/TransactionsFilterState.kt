/*
 * Immutable filter state for a transactions list, keyed by AccountType: chip groups, a date range
 * and wallet chips, each map prefilled for every AccountType entry. Updates go through copy(), so
 * callers must keep the returned instance.
 */
package unnamed

import unnamed.FilterConfigBase.ChipGroup as ChipItem
import unnamed.FilterConfigBase.DateRange as DateRangeState

data class TransactionsFilterState(
    val chipFilters: Map<AccountType, List<ChipItem>> = AccountType.entries.associateWith { emptyList() },
    val dateFilter: Map<AccountType, DateRangeState> = AccountType.entries.associateWith { ItemsByKeyFinder.EMPTY },
    val walletChips: Map<AccountType, List<AssociatedValue<String>>> = AccountType.entries.associateWith { emptyList() },
) {

    fun countActiveFilters(accountType: AccountType): Int {
        // A date range counts as one filter when its period is set; a period plus three selected
        // chips across groups gives 4.
        val countDateFilter = if (dateFilter[accountType]?.period != null) 1 else 0
        val custom = chipFilters[accountType]
            ?.flatMap { it.chips }
            ?.count { it.selected }
            ?: 0

        return countDateFilter + custom
    }

    fun withChipFilters(accountType: AccountType, chips: List<ChipItem>): TransactionsFilterState {
        val newChipFilters: MutableMap<AccountType, List<ChipItem>> = chipFilters.toMutableMap()
        newChipFilters[accountType] = chips
        return copy(
            chipFilters = newChipFilters
        )
    }

    fun addChipFilter(accountType: AccountType, chip: ChipItem): TransactionsFilterState {
        val newChipFilters = chipFilters.toMutableMap()
        // When the map has no entry for accountType, the result is an empty list, not one holding
        // chip.
        newChipFilters[accountType] = newChipFilters[accountType]?.toMutableList()?.apply {
            add(chip)
        }?.toList() ?: emptyList()
        return withChipFilters(accountType, newChipFilters[accountType] ?: emptyList())
    }
}
