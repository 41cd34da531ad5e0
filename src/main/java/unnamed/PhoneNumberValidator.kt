/*
 * Checks a phone-number input and writes the value, its validity and any error into the view
 * model's mutable state, acting as a plain (String) -> Unit callback.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

class PhoneNumberValidator(private val viewModel: CoinListViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        viewModel.mutableState.update { formState ->
            val error = if (input.isEmpty()) {
                UiText.resource(R.string.ui_errors_this_is_required_field)
            } else {
                UiText.resource(R.string.ui_errors_invalid_phone_number)
            }
            val phone = FontSpec(value = input, isValid = true, error = null)
            formState.copy(
                // Valid only when the input has exactly the expected phone number length
                phone = if (viewModel.state.value.phoneNumberLength == input.length) {
                    phone.copy(isValid = true, error = null)
                } else {
                    phone.copy(isValid = false, error = error)
                }
            )
        }
    }
}
