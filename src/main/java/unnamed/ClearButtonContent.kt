/*
 * Composable body for a clear button that draws a close icon only while the field's text is
 * non-empty. Clicking the icon, which has button semantics, a ripple and the themed icon colour,
 * calls `onClear`.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.belvirel.bundle.R

class ClearButtonContent(
    val state: InputFieldState,
    val onClear: () -> Unit
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits 0b10 in `changed` mean the inputs are unchanged; if the composer also allows
        // skipping, the whole group is skipped.
        if (changed and 0b11 == 0b10 && composer.skipping) composer.skipToGroupEnd()
        else if ((state.textField.text as CharSequence).length > 0) {
            TintedIcon(
                Modifier.clickable(
                    interactionSource = rememberInteractionSource(composer),
                    indication = rippleIndication(false, 30, ColorDefaults.rippleColor),
                    role = Role.Button,
                    onClick = onClear
                ),
                R.drawable.ic_close,
                composer.consume(LocalAppColors).iconColor,
                resolveString(R.string.clear, composer),
                composer,
                0,
                0
            )
        }
    }
}
