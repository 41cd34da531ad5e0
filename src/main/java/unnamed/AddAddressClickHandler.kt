/*
 * Handles the result of a confirmation request for the add-address view model by updating its
 * state and effects. Loading sets isLoading. Failure clears isLoading and shows the error as an
 * error message. Success maps each ConfirmResult into dialog data and sends a
 * ShowConfirmationDialog effect whose confirm action is bound to the same view model, then clears
 * isLoading. Every state change uses a compare-and-set retry loop, so a change made by another
 * writer is not overwritten.
 */
package unnamed

class AddAddressClickHandler(private val viewModel: AddWhitelistAddressViewModel) {
    suspend operator fun invoke(result: Resource.ResourceState<List<ConfirmResult>, String>) {
        viewModel.apply {
            when (result) {
                is Resource.ResourceState.Loading -> {
                    // Atomically replace the UI state
                    while (true) {
                        val value = mutableState.value
                        if (mutableState.compareAndSet(value, value.copy(isLoading = true))) break
                    }
                }
                is Resource.ResourceState.Failure -> {
                    // If another writer replaced the state between the read and compareAndSet, the
                    // set fails and the loop re-reads, so only isLoading is changed and the other
                    // update survives.
                    while (true) {
                        val value = mutableState.value
                        if (mutableState.compareAndSet(value, value.copy(isLoading = false))) break
                    }
                    showMessage(result.error.textOrEmpty(), MessageType.ERROR)
                }
                is Resource.ResourceState.ResourceSuccess -> {
                    // The safe call on type makes a result with no type produce dialog data whose
                    // type is null, rather than failing.
                    val data = result.data.map { confirm ->
                        DialogAction.Confirmation.Data(
                            type = confirm.type?.value,
                            resendable = confirm.resendable,
                            name = confirm.name,
                            payload = confirm.payload,
                        )
                    }
                    sendEffect(
                        AutoWithdrawalEffect.ShowConfirmationDialog(
                            confirmation = DialogAction.Confirmation(
                                data = data,
                                onConfirmClicked = ConfirmClickAction(viewModel = viewModel),
                            ),
                        ),
                    )
                    // Loading is cleared only after the dialog effect has been sent, so the dialog
                    // request goes out while the state still shows loading.
                    while (true) {
                        val value = mutableState.value
                        if (mutableState.compareAndSet(value, value.copy(isLoading = false))) break
                    }
                }
            }
        }
    }
}
