package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

/**
 * Sheet body with a title and one radio row per order type. Picking a row calls onTypeSelected
 * with its type.
 */
fun OrderTypeSheet(
    orderTypes: List<OrderType>,
    selectedType: OrderType,
    onTypeSelected: (OrderType) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.p(242324260)
    // Each parameter adds bits to dirty. 4, 32 or 256 marks it changed and 2, 16 or 128 marks it
    // unchanged, unless the caller already settled it.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.k(orderTypes)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.K(selectedType)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.k(onTypeSelected)) 256 else 128)
    }
    // A masked value of 146 means none of the three parameters changed. Only then may the body be
    // skipped.
    if ((dirty and 0x93) != 146 || !composerImpl.t()) {
        val modifier = androidx.compose.ui.e.a.a
        val columnPolicy = FW.a(Ao.c, wb.a.m, composerImpl, 0)
        val keyHash = composerImpl.P
        val locals = composerImpl.Q()
        val columnModifier = androidx.compose.ui.c.c(composerImpl, modifier)
        val constructor = Y00.a.b
        composerImpl.s()
        // While inserting, a new column node is built. Otherwise the existing node is reused.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.C()
        }
        A93.l(composerImpl, columnPolicy, Y00.a.g)
        A93.l(composerImpl, locals, Y00.a.f)
        val setKeyHash = Y00.a.j
        // The key hash is written only on insert or when it differs from the stored one.
        if (composerImpl.O || !n41.c(composerImpl.f(), keyHash)) {
            ea.e(keyHash, composerImpl, keyHash, setKeyHash)
        }
        A93.l(composerImpl, columnModifier, Y00.a.d)
        val title = cK2.b(R.string.spot_depth_of_market_bottom_sheet_display, composerImpl)
        val titleModifier = androidx.compose.foundation.layout.g.j(
            androidx.compose.foundation.layout.g.h(modifier, Dimens.contentPadding, 0.0f, 2),
            0.0f, 0.0f, 0.0f, 8f, 7
        )
        val titleStyle = (composerImpl.w(AppTheme.LocalTypography) as AppTypography).titleMedium
        nT2.b(
            title, titleModifier, (composerImpl.w(AppTheme.LocalColors) as AppColors).textPrimary(), 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65528
        )
        // This group wraps the whole row loop and is closed after it.
        composerImpl.L(250235202)
        for (type in orderTypes) {
            val itemModifier = androidx.compose.foundation.layout.g.f(modifier, Dimens.contentPadding)
            val label: String
            when (type) {
                OrderType.LIMIT -> {
                    composerImpl.L(-282538941)
                    label = cK2.b(R.string.trade_limit, composerImpl)
                    composerImpl.V(false)
                }
                OrderType.MARKET -> {
                    composerImpl.L(-282536156)
                    label = cK2.b(R.string.trade_market, composerImpl)
                    composerImpl.V(false)
                }
                OrderType.NONE -> {
                    composerImpl.L(-168602141)
                    composerImpl.V(false)
                    label = ""
                }
                else -> throw wB0.c(-282540613, composerImpl, false)
            }
            val radioLabel = RadioLabel(6, label, null)
            val isSelected = type == selectedType
            composerImpl.L(-282529326)
            // True only when onTypeSelected was marked changed, so a new callback rebuilds the
            // click lambda.
            val onTypeSelectedChanged = (dirty and 0x380) == 256
            val invalid = composerImpl.K(type) or onTypeSelectedChanged
            var remembered = composerImpl.f()
            // The click lambda is remembered per row and recreated when that row's type or the
            // callback changes.
            if (invalid || remembered === Composer.a.a) {
                remembered = tD(3, onTypeSelected, type)
                composerImpl.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composerImpl.V(false)
            RadioRows.radioRow(itemModifier, radioLabel, isSelected, onClick, false, composerImpl, 0)
        }
        // Closes the loop group, then the column node.
        composerImpl.V(false)
        composerImpl.V(true)
    } else {
        composerImpl.y()
    }
    val scope = composerImpl.X()
    if (scope != null) {
        // Restarts recompose with the same arguments and the original changed flags.
        scope.d = Fx0(orderTypes, selectedType, onTypeSelected, changed, 2)
    }
}
