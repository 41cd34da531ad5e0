/*
 * Composable button content keyed on state.isConnected. False draws the connect label as text,
 * true draws a check-circle icon row with the connected label, and null draws nothing.
 */
package unnamed

import androidx.compose.runtime.Composer

import com.belvirel.bundle.R

class ConnectButtonContent(
    val state: ConnectState
) : Function2<Composer?, Int?, Unit> {

    override fun invoke(composer: Composer?, changed: Int?) {
        // When the low two bits of changed are 2 and composer.t() returns true, it calls
        // composer.y() and returns without drawing. Both changed and composer must be non-null, or
        // the !! throws.
        if ((changed!! and 3) == 2 && composer!!.t()) {
            composer.y()
            return
        }

        // Each branch opens with L under its own key and closes with D, so the two branches never
        // share a key.
        when (state.isConnected) {
            false -> {
                composer!!.L(2009401719)
                val connect = cK2.b(
                    R.string.ui_buttons_connect,
                    composer
                )
                // The text takes the label style from the theme typography and its colour from
                // textPrimary, both read through the composer.
                val textStyle = (composer.w(ThemeHost.typography) as TypographySet).labelStyle
                nT2.b(
                    connect, null, (composer.w(ThemeHost.colors) as ThemeColors2).textPrimary(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530
                )
                composer.D()
            }

            true -> {
                composer!!.L(2009884544)
                val colors = ThemeHost.colors
                // The icon tint and the accent colour of the label come from the same theme
                // colours read through the composer.
                IconRow.show(
                    null,
                    R.drawable.ic_check_circle,
                    (composer.w(colors) as ThemeColors2).iconTint(),
                    cK2.f(R.string.ui_buttons_connected),
                    (composer.w(colors) as ThemeColors2).textAccent(),
                    composer,
                    0,
                    1
                )
                composer.D()
            }

            null -> Unit
        }
    }
}
