package unnamed

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer

import com.belvirel.bundle.R

fun WalletSelectorRow(
    modifier: androidx.compose.ui.e,
    icon: String,
    title: String,
    value: String,
    percent: Float,
    onClick: oN0,
    composer: Composer,
    changed: Int
) {
    val group = composer.p(-597511964)
    // Changed-flags of the parameters, as laid out by the Compose compiler.
    var dirty: Int
    // A slot the caller left at zero is filled from group.K: 4 when it returns true, else 2.
    if ((changed and 6) == 0) {
        dirty = (if (group.K(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.K(icon)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.K(title)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.K(value)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // percent is a Float, so group.g checks it.
        dirty = dirty or (if (group.g(percent)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        // onClick is checked with group.k, unlike the other parameters.
        dirty = dirty or (if (group.k(onClick)) 131072 else 65536)
    }
    // 0x12493 keeps bit 0 and the low bit of each of the six slots. 74898 (0x12492) requires bit 0
    // clear and every slot at its lower value: 2, 16, 128, 1024, 8192, 65536.
    if ((0x12493 and dirty) == 74898 && group.t()) {
        group.y()
    } else {
        val faded = A93.g(modifier, 0.05f)
        val cornerRadius = 16f
        // The same 16f corner shape clips the row and shapes its surface background.
        val clipped = xa1.m(faded, ok2.b(cornerRadius))
        val colors = ThemeHost.colors
        val rowModifier = androidx.compose.foundation.layout.g.f(
            androidx.compose.foundation.b.c(
                androidx.compose.foundation.a.a(clipped, (group.w(colors) as ThemeColors2).surface(), ok2.b(cornerRadius)),
                false, null, null, onClick, 7
            ),
            Dimensions.horizontalPadding
        )
        val centerVertically = wb.a.k
        val arrangement = Ao.a

        // Outer row
        val rowPolicy = wk2.b(arrangement, centerVertically, group, 48)
        val rowHash = group.P
        val rowLocals = group.Q()
        val materializedRow = androidx.compose.ui.c.c(group, rowModifier)
        val factory = Y00.a.b
        group.s()
        if (group.O) {
            group.l(factory)
        } else {
            group.C()
        }
        val setPolicy = Y00.a.g
        A93.l(group, rowPolicy, setPolicy)
        val setLocals = Y00.a.f
        A93.l(group, rowLocals, setLocals)
        val setHash = Y00.a.j
        if (group.O || group.f() != rowHash) {
            KeyHashOutlines.update(rowHash, group, rowHash, setHash)
        }
        val setModifier = Y00.a.d
        A93.l(group, materializedRow, setModifier)
        val rowScope = zk2.a
        RemoteImage.show(
            null, null, 44f, icon, 0.0f, null, x40.a.a, null, null, null, group,
            dirty shl 6 and 0x1c00 or 0x180180, 947
        )
        Spacers.horizontal(12f, group)
        val companion = androidx.compose.ui.e.a.a

        // Column with the title and the selected value
        val columnPolicy = FW.a(Ao.c, wb.a.m, group, 0)
        val columnHash = group.P
        val columnLocals = group.Q()
        val materializedColumn = androidx.compose.ui.c.c(group, companion)
        group.s()
        if (group.O) {
            group.l(factory)
        } else {
            group.C()
        }
        A93.l(group, columnPolicy, setPolicy)
        A93.l(group, columnLocals, setLocals)
        if (group.O || group.f() != columnHash) {
            KeyHashOutlines.update(columnHash, group, columnHash, setHash)
        }
        A93.l(group, materializedColumn, setModifier)
        val typography = ThemeHost.typography
        val titleStyle = (group.w(typography) as TypographySet).titleStyle
        nT2.b(
            title, null, (group.w(colors) as ThemeColors2).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, group, dirty shr 6 and 0xe, 0, 65530
        )

        // Inner row
        val innerRowPolicy = wk2.b(arrangement, centerVertically, group, 48)
        val innerRowHash = group.P
        val innerRowLocals = group.Q()
        val materializedInnerRow = androidx.compose.ui.c.c(group, companion)
        group.s()
        if (group.O) {
            group.l(factory)
        } else {
            group.C()
        }
        A93.l(group, innerRowPolicy, setPolicy)
        A93.l(group, innerRowLocals, setLocals)
        if (group.O || group.f() != innerRowHash) {
            KeyHashOutlines.update(innerRowHash, group, innerRowHash, setHash)
        }
        A93.l(group, materializedInnerRow, setModifier)
        // The selected-wallet string is formatted with the period badge text and value as
        // arguments.
        val subtitle = cK2.c(
            R.string.wallet_get_selected_wallet,
            arrayOf<Any?>(cK2.b(R.string.ui_badge_period, group), value),
            group
        )
        val captionStyle = (group.w(typography) as TypographySet).captionStyle
        nT2.b(
            subtitle, null, (group.w(colors) as ThemeColors2).textSecondary(), 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, captionStyle, group, 0, 0, 65530
        )
        group.V(true)
        group.V(true)
        // The spacer's modifier comes from rowScope.a with 1.0f and true, placed between the
        // column and the percent text.
        LayoutOutlines.spacer(group, rowScope.a(companion, 1.0f, true))
        val centerAlignment = wb.a.j
        val element = VerticalAlignElement(centerAlignment)
        // Uses Float.toString: 12.5f shows "12.5%", 3f shows "3.0%".
        val percentText = "$percent%"
        val labelStyle = (group.w(typography) as TypographySet).labelStyle
        nT2.b(
            percentText, element, (group.w(colors) as ThemeColors2).textPrimary(), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, labelStyle, group, 0, 0, 65528
        )
        group.V(true)
    }
    val restartScope = group.X()
    if (restartScope != null) {
        // The restart replays with the caller's changed, not dirty.
        restartScope.d = WalletSelectorRowRestart(modifier, icon, title, value, percent, onClick, changed)
    }
}
