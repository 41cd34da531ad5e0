/*
 * Reacts to a transaction check result: only a failure that is not an error clears the view
 * model's loading flag, and loading or success states change nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun PersonalViewModel.onCheckV3TransactionResult(state: State) {
    when (state) {
        is State.Loading, is State.Success -> Unit

        is State.Failure -> {
            if (state.isError()) return

            val name = state.value

            mutableState.update { old ->
                old.copy(
                    isLoading = false,
                )
            }
        }
    }
}
