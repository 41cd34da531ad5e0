/*
 * Draws a left-arrow back icon in two forms: a clickable icon with 12 dp padding tinted from the
 * system bars style, and an object whose invoke tints the icon from theme colors.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import androidx.compose.ui.res.stringResource

@Composable
fun BackButtonContent(onBackClick: () -> Unit) {
    val systemBarsStyleColors = ThemeHost.systemBarsStyleLocal.current
    TintedIcon(
        modifier = Modifier
            .clickable(onClick = { onBackClick() })
            .padding(12.dp),
        icon = R.drawable.ic_left_arrow,
        tint = systemBarsStyleColors.iconTint
    )
}

object BackButtonContent {

    /**
     * Has no click handler, so the caller must handle taps; the close string serves as the icon's
     * content description.
     */
    @Composable
    operator fun invoke() {
        TintedIcon(
            icon = R.drawable.ic_left_arrow,
            tint = ThemeHost.LocalColors.current.iconColor,
            contentDescription = stringResource(id = R.string.close)
        )
    }
}
