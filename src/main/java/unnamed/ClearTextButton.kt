/*
 * Clickable clear icon, tinted from the current system bars style, that passes an empty string to
 * onTextChange when pressed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

@Composable
fun ClearTextButton(onTextChange: (String) -> Unit) {
    TintedIcon(
        modifier = Modifier.clickableIcon(
            onClick = {
                onTextChange("")
            }
        ),
        icon = R.drawable.ic_clear,
        tint = ThemeHost.systemBarsStyleLocal.current.iconTint
    )
}
