/*
 * Draws one PIN keypad key as a clickable card. Digit keys get the theme's key background and show
 * their digit, and other keys have a transparent container and show their icon if they have one.
 * Colors and the number style are read from theme composition locals during composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ResultSection(
    key: PinKey,
    onClick: () -> Unit
) {
    KeyCard(
        modifier = androidx.compose.foundation.layout.c.a(Modifier),
        onClick = onClick,
        enabled = key.isClickable,
        shape = KeyShapes.Default,
        colors = LF.a(
            containerColor = if (key is PinKey.DigitKey) ThemeHost.systemBarsStyleLocal.current.keyBackground else Color2.Transparent,
            contentColor = ThemeHost.systemBarsStyleLocal.current.foreground,
            disabledContainerColor = Color2.Transparent,
            disabledContentColor = Color2.Transparent
        )
    ) {
        when {
            key is PinKey.DigitKey -> {
                LabelText(
                    text = key.digit.toString(),
                    style = ThemeHost.contextLocal.current.numberStyle,
                    color = ThemeHost.systemBarsStyleLocal.current.foreground
                )
            }

            // A non-digit key without an icon renders an empty card.
            key.iconRes != null -> {
                TintedIcon(
                    icon = key.iconRes,
                    tint = ThemeHost.systemBarsStyleLocal.current.foreground
                )
            }

            else -> {}
        }
    }
}
