/*
 * Restart body that calls AccountSettingsContent again with the captured arguments. It sets bit 1
 * on the stored flags and passes them through ComposeUtils.updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class AccountSectionLambda(
    val state: SettingsContentState,
    val onBack: () -> Unit,
    val modifier: Modifier,
    val uiState: SettingsContentUiState,
    val viewState: ContentViewState,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * p2 is ignored; only the composer and the stored flags are forwarded.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val changed1 = ComposeUtils.updateChangedFlags(flags or 1)
        AccountSettingsContent(state, onBack, modifier, uiState, viewState, p1, changed1)
    }
}
