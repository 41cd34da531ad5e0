/*
 * Shows a copy icon, tinted with the current accent colour, that runs a CopyClickAction when
 * tapped.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

@Composable
fun CopyIconContent(context: Context, copyHandler: SingleSecureWalletUiModel) {
    // Keyed on both arguments, so one action is reused until either changes.
    val onClick = remember(context, copyHandler) {
        CopyClickAction(context, copyHandler)
    }

    TintedIcon(
        modifier = Modifier.overscrollScrollable(onClick = onClick),
        icon = R.drawable.ic_copy,
        tint = LocalSystemBarsStyle.current.accentColor(),
    )
}
