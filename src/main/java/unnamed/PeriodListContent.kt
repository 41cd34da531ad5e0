/*
 * Bottom-sheet content that lists the staking periods read from the shared form state; picking one
 * hands it to the view model's selectPeriod and then closes the sheet.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * UI-контент списка периодов для стейкинга.
 */
class PeriodListContent(
    private val sheetController: SheetController,
    private val state: State<StakeFormState>,
    private val viewModel: StakingFormViewModel
) : SheetContent {

    @Composable
    override fun Content() {
        val periods = state.value.periods
        PeriodList(
            periods = periods,
            onPeriodSelected = { period: StakingPeriodUiModel ->
                viewModel.selectPeriod(period)
                sheetController.close()
            }
        )
    }
}
