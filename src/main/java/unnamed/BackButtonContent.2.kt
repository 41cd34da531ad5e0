package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

object BackButtonContent {

    @Composable
    operator fun invoke() {
        // Screen readers announce this arrow with the close string.
        TintedIcon(
            mIcon = R.drawable.ic_left_arrow,
            mTint = ThemeHost.LocalColors.current.iconColor,
            mContentDescription = stringResource(id = R.string.close)
        )
    }
}
