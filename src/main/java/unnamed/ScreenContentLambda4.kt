/*
 * Restartable composable lambda that calls ScreenContent again with the captured state, modifier
 * and action handler.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenContentLambda4(
    val uiState: ScreenUiState,
    val modifier: Modifier,
    val onAction: FY,
    val changed: Int,
) :
    Mc1(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        n: Int,
    ) {
        // The incoming n is ignored, and the captured changed flags are passed on with bit 0 set
        // through U44.u.
        ScreenContent(
            uiState,
            modifier,
            onAction,
            composer,
            U44.u(changed or 1),
        )
    }
}
