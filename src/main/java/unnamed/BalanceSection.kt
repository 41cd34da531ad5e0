/*
 * Draws a merchant coin card by driving the Composer directly. A header row holds the stacked coin
 * and network icons on one side and a switch on the other. A details column follows with a network
 * row (coin code, arrow, network code, and a down chevron when the item has more than one network)
 * and then the commission text when the network has one. The switch reports through
 * onCheckedChange, and the network row reports through onWalletChainsClick. At the end the
 * arguments are handed to the scope returned by X().
 */
package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

object BalanceSection {

    @JvmStatic
    fun BalanceCardContent(
        item: MerchantCoinItem,
        onCheckedChange: (Boolean) -> Unit,
        onWalletChainsClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer.p(1206764264)
        // When none of the bits in 6 are set in changed, item's slot in dirty gets 4 if
        // composerImpl.k(item) is true, or 2 if not; otherwise changed is kept as is. The two
        // checks below do the same for onCheckedChange (mask 0x30, giving 32 or 16) and
        // onWalletChainsClick (mask 0x180, giving 256 or 128).
        var dirty = if ((changed and 6) == 0) (if (composerImpl.k(item)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.k(onCheckedChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.k(onWalletChainsClick)) 256 else 128)
        }
        // 0x93 keeps the values 1, 2, 16 and 128, and 146 is 2 + 16 + 128. With changed = 0 and k
        // false for all three arguments, dirty is 146, so only y() runs when t() is true. If
        // k(item) is true instead, dirty is 148, the masked value is 144, and the card is built.
        if ((dirty and 0x93) == 146 && composerImpl.t()) {
            composerImpl.y()
        } else {
            val modifier = androidx.compose.ui.e.a.a
            val fillWidth = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
            val colorsLocal = AppTheme.LocalColors
            val cardColor = (composerImpl.w(colorsLocal) as AppColors).cardBackground()
            val largeSize = 16f
            // The full-width modifier first gets the card color and ok2.b(16f) through a.a, and
            // g.f with Dimens.contentPadding is then applied to that result.
            val cardModifier = androidx.compose.foundation.layout.g.f(
                androidx.compose.foundation.a.a(fillWidth, cardColor, ok2.b(largeSize)),
                Dimens.contentPadding
            )
            val verticalArrangement = Ao.c
            val startAlignment = wb.a.m
            // Card column
            val cardPolicy = FW.a(verticalArrangement, startAlignment, composerImpl, 0)
            // Every node below repeats this block: read P, Q() and the node modifier, call s(),
            // take l(constructor) when O is set or C() otherwise, then write measure policy,
            // locals, key hash and modifier in that order. The ea.e key hash write runs only when
            // O is set or n41.c(f(), hash) is false.
            val cardKeyHash = composerImpl.P
            val cardLocals = composerImpl.Q()
            val cardNodeModifier = androidx.compose.ui.c.c(composerImpl, cardModifier)
            val constructor = Y00.a.b
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.C()
            }
            // These four setters and constructor are read once here and reused by the header,
            // icons, details and network row blocks.
            val setMeasurePolicy = Y00.a.g
            A93.l(composerImpl, cardPolicy, setMeasurePolicy)
            val setLocals = Y00.a.f
            A93.l(composerImpl, cardLocals, setLocals)
            val setKeyHash = Y00.a.j
            if (composerImpl.O || !n41.c(composerImpl.f(), cardKeyHash)) {
                ea.e(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
            }
            val setModifier = Y00.a.d
            A93.l(composerImpl, cardNodeModifier, setModifier)
            // Header row: icons on one side, switch on the other
            val headerModifier = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
            val spaceBetween = Ao.g
            val topAlignment = wb.a.j
            val headerPolicy = wk2.b(spaceBetween, topAlignment, composerImpl, 6)
            val headerKeyHash = composerImpl.P
            val headerLocals = composerImpl.Q()
            val headerNodeModifier = androidx.compose.ui.c.c(composerImpl, headerModifier)
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.C()
            }
            A93.l(composerImpl, headerPolicy, setMeasurePolicy)
            A93.l(composerImpl, headerLocals, setLocals)
            if (composerImpl.O || !n41.c(composerImpl.f(), headerKeyHash)) {
                ea.e(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            A93.l(composerImpl, headerNodeModifier, setModifier)
            val iconsPolicy = wk2.b(Ao.a, topAlignment, composerImpl, 0)
            val iconsKeyHash = composerImpl.P
            val iconsLocals = composerImpl.Q()
            val iconsNodeModifier = androidx.compose.ui.c.c(composerImpl, modifier)
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.C()
            }
            A93.l(composerImpl, iconsPolicy, setMeasurePolicy)
            A93.l(composerImpl, iconsLocals, setLocals)
            if (composerImpl.O || !n41.c(composerImpl.f(), iconsKeyHash)) {
                ea.e(iconsKeyHash, composerImpl, iconsKeyHash, setKeyHash)
            }
            A93.l(composerImpl, iconsNodeModifier, setModifier)
            val coin = item.coin
            // A missing icon URL becomes an empty string, so both StackedIcon entries always get a
            // String, and both use the same dW.g background.
            val coinIcon = coin.iconUrl ?: ""
            val iconBackground = dW.g
            val coinStackedIcon = StackedIcon(coinIcon, iconBackground)
            val network = item.network
            val networkIcon = network.iconUrl ?: ""
            CoinIcons.stacked(
                44, 22, 3456, 1, composerImpl, null,
                WV.t(arrayOf(coinStackedIcon, StackedIcon(networkIcon, iconBackground)))
            )
            composerImpl.V(true)
            // A disabled item still shows its isChecked value; only the enabled argument turns
            // off.
            val switchEnabled = !item.isDisabled
            // The flag argument forwards onCheckedChange's bits: 32 in dirty shifts to 256 and 16
            // shifts to 128, both inside 0x380. Item's 2 and 4 land at 16 and 32 and are masked
            // away.
            Switches.appSwitch(
                null, item.isChecked, onCheckedChange, null, switchEnabled, null, composerImpl,
                (dirty shl 3) and 0x380, 41
            )
            composerImpl.V(true)
            // Details column
            val detailsPolicy = FW.a(verticalArrangement, startAlignment, composerImpl, 0)
            val detailsKeyHash = composerImpl.P
            val detailsLocals = composerImpl.Q()
            val detailsNodeModifier = androidx.compose.ui.c.c(composerImpl, modifier)
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.C()
            }
            A93.l(composerImpl, detailsPolicy, setMeasurePolicy)
            A93.l(composerImpl, detailsLocals, setLocals)
            if (composerImpl.O || !n41.c(composerImpl.f(), detailsKeyHash)) {
                ea.e(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
            }
            A93.l(composerImpl, detailsNodeModifier, setModifier)
            val smallSize = 4f
            // The 4f size goes both to ok2.b for this clip and to Ao.g for the network row's
            // arrangement.
            val clipped = xa1.m(modifier, ok2.b(smallSize))
            val isChecked = item.isChecked
            val networks = item.networks
            // Networks can only be chosen when the coin is on and has more than one
            val networkRowModifier = androidx.compose.foundation.b.c(
                clipped, isChecked && networks.size > 1, null, Vj2(6), onWalletChainsClick, 2
            )
            val centerVertically = wb.a.k
            val networkRowPolicy = wk2.b(Ao.g(smallSize), centerVertically, composerImpl, 54)
            val networkRowKeyHash = composerImpl.P
            val networkRowLocals = composerImpl.Q()
            val networkRowNodeModifier = androidx.compose.ui.c.c(composerImpl, networkRowModifier)
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.C()
            }
            A93.l(composerImpl, networkRowPolicy, setMeasurePolicy)
            A93.l(composerImpl, networkRowLocals, setLocals)
            if (composerImpl.O || !n41.c(composerImpl.f(), networkRowKeyHash)) {
                ea.e(networkRowKeyHash, composerImpl, networkRowKeyHash, setKeyHash)
            }
            A93.l(composerImpl, networkRowNodeModifier, setModifier)
            val typographyLocal = AppTheme.LocalTypography
            val coinStyle = (composerImpl.w(typographyLocal) as AppTypography).bodyMedium
            val coinColor = (composerImpl.w(colorsLocal) as AppColors).textPrimary()
            nT2.b(
                coin.code, null, coinColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                coinStyle, composerImpl, 0, 0, 65530
            )
            DrawableIcons.icon(
                androidx.compose.foundation.layout.i.n(modifier, largeSize), R.drawable.ic_right_arrow,
                (composerImpl.w(colorsLocal) as AppColors).textPrimary(), null, composerImpl, 6, 8
            )
            val networkStyle = (composerImpl.w(typographyLocal) as AppTypography).bodyMedium
            val networkColor = (composerImpl.w(colorsLocal) as AppColors).textPrimary()
            nT2.b(
                network.code, null, networkColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                networkStyle, composerImpl, 0, 0, 65530
            )
            // The optional chevron sits between L(2037485857) and V(false); with zero or one
            // network nothing is drawn in between.
            composerImpl.L(2037485857)
            if (networks.size > 1) {
                DrawableIcons.icon(
                    androidx.compose.foundation.layout.i.n(modifier, largeSize), R.drawable.ic_chevron_down,
                    (composerImpl.w(colorsLocal) as AppColors).textPrimary(), null, composerImpl, 6, 8
                )
            }
            composerImpl.V(false)
            composerImpl.V(true)
            composerImpl.L(-1138464471)
            val commission = network.commission
            // A null commission leaves out the whole line. Otherwise the value is the only format
            // argument of the commission string resource, shown in textSecondary with labelMedium.
            if (commission != null) {
                nT2.b(
                    cK2.c(
                        R.string.ui_component_merchant_settings_commission_percentage,
                        arrayOf<Any>(commission),
                        composerImpl
                    ),
                    null, (composerImpl.w(colorsLocal) as AppColors).textSecondary(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (composerImpl.w(typographyLocal) as AppTypography).labelMedium,
                    composerImpl, 0, 0, 65530
                )
            }
            kg2.a(composerImpl, false, true, true)
        }
        // Whether the body ran or was skipped, X() is read, and a non-null scope gets d set to an
        // As built from the three arguments, the original changed and 0.
        val scope = composerImpl.X()
        if (scope != null) {
            scope.d = As(item, onCheckedChange, onWalletChainsClick, changed, 0)
        }
    }
}
