/*
 * Turns sign-in flow states into view model state: loading sets the loading flag, success clears
 * it and passes the data on, and failure clears it and maps server error messages onto the fields
 * of the active auth variant. Each change goes through stateFlow.update, so every write is an
 * atomic copy of the current state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SignInResultCollector(
    private val viewModel: SignInViewModel
) : FlowCollector<Resource.ResourceState<*, *>> {
    override suspend fun emit(value: Resource.ResourceState<*, *>) {
        when (value) {
            Resource.ResourceState.Loading -> {
                viewModel.stateFlow.update { it.copy(isLoading = true) }
            }

            is Resource.ResourceState.ResourceSuccess -> {
                // Loading is cleared before the items are handed over.
                viewModel.stateFlow.update { it.copy(isLoading = false) }

                // Only the List type is checked at runtime; element types are not.
                @Suppress("UNCHECKED_CAST")
                viewModel.updateItems(value.data as List<Nothing>)
            }

            is Resource.ResourceState.Failure -> {
                // A null error takes the else branch below.
                val data = value.error as ExtendedAuthConfirmModel?
                if (data != null) {
                    // A top-level message, when present, is shown regardless of any field errors.
                    data.message?.let { viewModel.showError(UiText.Str(it)) }

                    // Field errors may be null; a field's error flag is true only when
                    // messageOrNull gives a message, and that message is wrapped in UiText.Str.
                    // Both fields are always rewritten, so old field errors clear when no new
                    // message arrives.
                    val authData = data.errors
                    // EMAIL writes to email and emailPassword; every other variant writes to phone
                    // and phonePassword. Example: a login message with null passwordErrors marks
                    // only the login field. The variant is read before the update, not inside it.
                    if (viewModel.stateFlow.value.currentAuthVariant == AuthVariant.EMAIL) {
                        viewModel.stateFlow.update { state ->
                            state.copy(
                                email = state.email.copy(
                                    error = authData?.loginErrors?.let { CollectionHelpers.messageOrNull(it) } != null,
                                    errorMessage = authData?.loginErrors
                                        ?.let { CollectionHelpers.messageOrNull(it) }
                                        ?.let { UiText.Str(it) }
                                ),
                                emailPassword = state.emailPassword.copy(
                                    error = authData?.passwordErrors?.let { CollectionHelpers.messageOrNull(it) } != null,
                                    errorMessage = authData?.passwordErrors
                                        ?.let { CollectionHelpers.messageOrNull(it) }
                                        ?.let { UiText.Str(it) }
                                ),
                                isLoading = false
                            )
                        }
                    } else {
                        // Same mapping for the phone fields: loginErrors go to phone,
                        // passwordErrors to phonePassword.
                        viewModel.stateFlow.update { state ->
                            state.copy(
                                phone = state.phone.copy(
                                    error = authData?.loginErrors?.let { CollectionHelpers.messageOrNull(it) } != null,
                                    errorMessage = authData?.loginErrors
                                        ?.let { CollectionHelpers.messageOrNull(it) }
                                        ?.let { UiText.Str(it) }
                                ),
                                phonePassword = state.phonePassword.copy(
                                    error = authData?.passwordErrors?.let { CollectionHelpers.messageOrNull(it) } != null,
                                    errorMessage = authData?.passwordErrors
                                        ?.let { CollectionHelpers.messageOrNull(it) }
                                        ?.let { UiText.Str(it) }
                                ),
                                isLoading = false
                            )
                        }
                    }
                } else {
                    // A failure with null data only clears isLoading.
                    viewModel.stateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
