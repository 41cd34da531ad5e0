/*
 * Holds one shared composable button-content lambda that draws the delete-merchant "no" label,
 * taking its colour and text style from composition locals.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

object ComposableSingletonsDeleteMerchant {

    @JvmField
    val lambda: FY = FY(false, -453640574, { _: ButtonContentScope, composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            nT2.b(StringValues.stringResource(R.string.components_modals_delete_merchant_no, composer), null, composer.consume(ThemeHost.systemBarsStyleLocal).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(ThemeHost.contextLocal).labelLarge, composer, 0, 0, 65530)
        }
    })
}
