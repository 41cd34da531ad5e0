/*
 * Draws the merchant auto-convert label followed by a 16 dp gap, in the given colour or else the
 * theme's primary text colour.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun AutoConvertLabel(modifier: Modifier, color: Color?) {
    val text = stringResource(R.string.ui_submenu_merchant_auto_convert)
    // The 203 dp minimum width keeps short translations from narrowing the label below that size.
    Text(
        text = text,
        modifier = modifier.defaultMinSize(minWidth = 203.dp),
        color = color ?: ThemeHost.systemBarsStyleLocal.current.textPrimary,
        style = ThemeHost.contextLocal.current.labelStyle
    )
    // The spacer is a sibling emitted into the caller's layout, not part of the text's modifier,
    // so it only adds height below the label.
    Spacer(Modifier.height(16.dp))
}
