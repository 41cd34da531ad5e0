package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

object BackButtonContent {

    @Composable
    operator fun invoke() {
        // Screen readers announce this arrow with the close string.
        TintedIcon(
            icon = R.drawable.ic_left_arrow,
            tint = ThemeHost.LocalColors.current.iconColor,
            contentDescription = stringResource(id = R.string.close)
        )
    }
}
