/*
 * Bottom-sheet content listing the validators held in the shared form state; picking one hands it
 * to selectValidator on the view model, then closes the sheet through the same controller that
 * opened it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * UI-контент списка валидаторов для стейкинга.
 */
class WalletListContent(
    private val sheetController: SheetController,
    private val state: State<StakeFormState>,
    private val viewModel: StakingFormViewModel
) : SheetContent {

    @Composable
    override fun Content() {
        val onValidatorSelected = { validator: StakingValidatorUiModel ->
            viewModel.selectValidator(validator)
            sheetController.close()
        }
        ValidatorList(
            validators = state.value.validators,
            onValidatorSelected = onValidatorSelected
        )
    }
}
