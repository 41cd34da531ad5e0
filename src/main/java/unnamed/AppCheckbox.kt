/*
 * Wraps the Material3 checkbox so that it takes its colours from the app theme.
 */
package unnamed

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's checkbox, in the theme's accent colour. */
@Composable
fun AppCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = LocalAppColors.current
    // Only the checked and unchecked colours are overridden; the check mark and the disabled
    // colours stay at CheckboxDefaults.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(checkedColor = colors.accent, uncheckedColor = colors.border),
    )
}
