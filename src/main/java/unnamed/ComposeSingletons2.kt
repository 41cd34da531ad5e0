/*
 * Holds two reusable composable lambdas: a "create new link" headline and a close icon, both
 * styled from ThemeHost values.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

internal object ComposeSingletons2 {

    val createLinkContent: @Composable () -> Unit = @Composable {
        Text(
            text = StringValues.stringResource(R.string.components_merchant_invoice_create_new_link),
            style = ThemeHost.currentContext.headlineSmall,
            color = ThemeHost.currentSystemBarsStyle.primary,
        )
    }

    /**
     * The icon is tinted with the theme's primary color and takes no extra modifier.
     */
    val closeIconContent: @Composable () -> Unit = @Composable {
        TintedIcon(modifier = Modifier, icon = R.drawable.ic_close, tint = ThemeHost.colors.primary)
    }
}
