/*
 * Renders one lazy-list row for an address field. The row shows the network as its label and the
 * description as secondary text, and uses a fixed click action. Its end slot is built from the
 * same state and the country callback. When the skip check passes, no row is built; otherwise the
 * modifier, label, click action and cached end content are assembled in order and passed to
 * LabeledIconContent.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AddressFieldContent(
    @JvmField val state: WhitelistManagementAddressModel,
    @JvmField val onCountrySelected: (String) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        n: Int
    ) {
        // The row is built unless n masked with 17 equals exactly 16 and composer.t() returns
        // true; in that case only composer.y() runs.
        if ((n and 17) != 16 || !composer.t()) {
            val modifier = androidx.compose.foundation.layout.g.h(Modifier, Dimens.SmallSpacing, 0f, 2)
            val labelText = StringValues.fromNullableText(state.network)
            val startPadding = 0f
            val endContentStartPadding = 12f

            // Click handler is remembered once per composition
            composer.L(1276706389)
            // The remembered slot is compared with Composer.a.a, and AddressFieldClickAction is
            // stored only on that match, so later passes reuse the stored object.
            var remembered = composer.f()
            if (remembered === Composer.a.a) {
                remembered = AddressFieldClickAction
                composer.E(remembered)
            }
            val onClick = remembered as ResultSupplier
            composer.D()

            val endContent = RememberUtils.rememberCachedLambda(
                1280642545, AddressFieldEndContent(state, onCountrySelected), composer
            )

            LabeledIconContent(
                modifier, labelText, null, 0L, onClick, false, state.description, 0.3f, 2, startPadding,
                0f, null, 0L, null, null, null, 0f, 0L, null, null,
                0L, endContent, endContentStartPadding, false, 0f, composer, 918577152, 805306368, 3504, 18349100
            )
        } else composer.y()
    }
}
