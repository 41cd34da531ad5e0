package unnamed

import androidx.compose.runtime.Composer

/** Row content showing the country picker */
class AppBarContent(
    val onCountrySelected: (Country) -> Unit,
) : QuadFunction<RowScope, Int, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        value: Int,
        composer: Composer,
        flags: Int,
    ) {
        // Skips when the flags under mask 0x81 report no change and skipping is allowed.
        if ((flags and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the selection callback comes from this class.
            CountryPicker(null, true, null, onCountrySelected, composer, 48, 5)
        }
    }
}
