/*
 * Clears the shared checked flag when its effect is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class AccountDismissCallback(val state: BooleanState) : DisposableEffectResult {
    override fun dispose() {
        state.setChecked(false)
    }
}
