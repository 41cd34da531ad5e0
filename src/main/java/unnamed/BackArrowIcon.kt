package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/** The top bar's back arrow, in the primary text colour. */
@Composable
fun BackArrowIcon() {
    TintedIcon(
        icon = R.drawable.ic_left_arrow,
        tint = LocalAppColors.current.textPrimary,
    )
}
