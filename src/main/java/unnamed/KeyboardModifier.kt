/*
 * Bundles Compose keyboard options and actions for a text field; the shared DEFAULT variant asks
 * for a numeric keyboard and keeps the default actions.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

data class KeyboardModifier(
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    companion object {
        val DEFAULT = KeyboardModifier(
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        )
    }
}
