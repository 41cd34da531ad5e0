/*
 * Captures a toggle button's arguments so the composer can call it again; the force parameter is
 * ignored and the stored changed flags are reused.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ToggleButtonRecomposer(
    private val checked: Boolean,
    private val onCheckedChange: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: ToggleColors,
    private val contentPadding: ToggleState,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    // Re-runs the toggle button with the same arguments when its scope is invalidated
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts them.
        ToggleButtonComposable(
            checked,
            onCheckedChange,
            modifier,
            enabled,
            colors,
            contentPadding,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
