/*
 * Wraps the Material3 Button. The style's functions give the container, content and border colours
 * and the corner radius, and the theme gives the disabled colours. isLoading is folded into
 * enabled, so a loading button also shows the disabled colours.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's button: a text, after an optional icon, in the colours and corners of style, smaller text for
 * ButtonSize.SMALL. While isLoading it shows a progress indicator instead and takes no clicks.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: UiText,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    style: ButtonStyle = ButtonStyle.Primary,
    size: ButtonSize = ButtonSize.MEDIUM,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    // Theme colours, used here only for the disabled container and content.
    val colors = LocalAppColors.current
    // Read once, so the progress indicator and the text share the style's content colour.
    val contentColor = style.contentColor()
    // A null border colour gives no BorderStroke, so the button has no outline.
    val border = style.borderColor()
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(style.cornerRadius()),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.containerColor(),
            contentColor = contentColor,
            disabledContainerColor = colors.disabled,
            disabledContentColor = colors.textDisabled,
        ),
        border = border?.let { BorderStroke(1.dp, it) },
        contentPadding = contentPadding,
    ) {
        // Loading replaces the icon and the text entirely. enabled is already false in this
        // branch, so clicks stay off.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            if (icon != null) {
                // The icon is 20dp, the same size as the progress indicator, so the button keeps
                // its height when it switches to loading.
                TintedIcon(modifier = Modifier.size(20.dp), icon = icon)
                // The 8dp gap is added only when an icon is present.
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = text.compose(),
                style = if (size == ButtonSize.SMALL) LocalAppTypography.current.s14M else LocalAppTypography.current.btn,
            )
        }
    }
}
