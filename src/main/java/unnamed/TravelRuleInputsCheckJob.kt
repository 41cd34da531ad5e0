/*
 * Marks counterparty travel-rule fields as required in the view model's additional inputs. It
 * reads the travel-rule model, and for each of full name, place of birth and date of birth whose
 * flag is false, it sets required on the matching input in a working copy. The rebuilt list then
 * replaces additionalInputs in a single state update. When unwrap yields no model, the state is
 * left untouched.
 */
package unnamed

import kotlinx.coroutines.flow.update

class TravelRuleInputsCheckJob(private val viewModel: UnlockTransactionViewModel) {

    suspend fun run() {
        viewModel.travelRuleInputs.unwrap()?.let { travelRuleInputsModel ->
            val updatedInputs = viewModel.state.value.additionalInputs.toMutableList()

            if (!travelRuleInputsModel.fullName) {
                val index = updatedInputs.indexOfFirst { it.type == TravelRuleFieldType.CounterPartyName }
                updatedInputs[index] = updatedInputs[index].copy(
                    required = true
                )
            }
            if (!travelRuleInputsModel.placeOfBirth) {
                val index = updatedInputs.indexOfFirst { it.type == TravelRuleFieldType.CounterPartyPlaceOfBirth }
                updatedInputs[index] = updatedInputs[index].copy(
                    required = true
                )
            }
            if (!travelRuleInputsModel.dateOfBirth) {
                val index = updatedInputs.indexOfFirst { it.type == TravelRuleFieldType.CounterPartyDateOfBirth }
                updatedInputs[index] = updatedInputs[index].copy(
                    required = true
                )
            }

            // toList hands the state its own copy, so it never shares the mutable working list.
            viewModel.state.update { old ->
                old.copy(additionalInputs = updatedInputs.toList())
            }
        }
    }
}
