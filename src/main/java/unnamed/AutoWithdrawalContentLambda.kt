/*
 * Captures a modifier, UI state and callbacks so that a later composable call can render
 * AutoWithdrawalContent with them; flags is not passed on.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* synthetic */ class AutoWithdrawalContentLambda(
    private val modifier: Modifier,
    private val uiState: AutoWithdrawalUiState,
    private val callbacks: AutoWithdrawalCallbacks,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        AutoWithdrawalContent(modifier, uiState, callbacks)
    }
}
