/*
 * Composes a ticket header: a full-width column on the card background. The column holds a row
 * with a clickable back-arrow icon and a weighted title, above a row with the formatted time, a "
 * ·" separator and a weighted status label. changed and the per-parameter checks build dirty,
 * which decides whether the body runs, and a restart block with the same arguments is registered
 * at the end. Colours and text styles come from AppTheme locals read through the composer. Every
 * node is emitted with the same setter sequence, and the nested nodes must keep the order shown.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R
import java.time.ZonedDateTime

fun TicketHeader(
    title: String?,
    time: ZonedDateTime?,
    status: LookupSource?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.p(1299144546)
    // dirty packs one flag slot per parameter: 0x6 for title, 0x30 for time, 0x180 for status and
    // 0xc00 for onClick. A slot already set in changed is kept; otherwise it gets the higher value
    // (4, 32, 256, 2048) or the lower one (2, 16, 128, 1024), depending on the composer check.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.K(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.k(time)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.K(status)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.k(onClick)) 2048 else 1024)
    }
    // 0x493 covers bit 0 and each parameter's lower flag. With all four lower flags set and bit 0
    // clear, dirty and 0x493 give 2+16+128+1024 = 1170, so the first branch can be taken. A title
    // flag of 4 instead gives 1168, so the body runs.
    if ((dirty and 0x493) == 1170 && restartComposer.t()) {
        restartComposer.y()
    } else {
        val modifier = androidx.compose.ui.e.a.a
        val fullWidth = androidx.compose.foundation.layout.i.d(modifier, 1.0F)
        val colorsLocal = AppTheme.colors
        val withBackground = androidx.compose.foundation.a.a(
            fullWidth,
            (restartComposer.w(colorsLocal) as AppColors).cardBackground(),
            SurfaceShapes.plain
        )
        val edgePadding = 4f
        val columnBase = androidx.compose.foundation.layout.g.j(
            androidx.compose.foundation.layout.g.h(withBackground, edgePadding, 0.0F, 2),
            0.0F, 10f, 0.0F, edgePadding, 5
        )
        val columnPolicy = ColumnPolicies.create(
            Arrangements.columnDefault, Alignments.Defaults.columnHorizontal, restartComposer, 0
        )
        // Every node below repeats this order: read the key hash, locals and modifier; call
        // l(createNode) when O is true, or C() otherwise; then set the measure policy, the locals,
        // the key hash (only when O is true or f() differs) and the modifier.
        val columnKeyHash = restartComposer.P
        val columnLocals = restartComposer.Q()
        val columnModifier = androidx.compose.ui.c.c(restartComposer, columnBase)
        val createNode = UiNodeOps.Setters.create
        restartComposer.s()
        if (restartComposer.O) {
            restartComposer.l(createNode)
        } else {
            restartComposer.C()
        }
        val setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy
        NodeUpdates.set(restartComposer, columnPolicy, setMeasurePolicy)
        val setLocals = UiNodeOps.Setters.setLocals
        NodeUpdates.set(restartComposer, columnLocals, setLocals)
        val setKeyHash = UiNodeOps.Setters.setKeyHash
        if (restartComposer.O || restartComposer.f() != columnKeyHash) {
            CompositeKeys.update(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
        }
        val setModifier = UiNodeOps.Setters.setModifier
        NodeUpdates.set(restartComposer, columnModifier, setModifier)

        // Header row: a box holding the clickable icon, then the title with weight 1 and fill
        // true, so it takes the remaining width.
        val headerBase = ModifierExtensions.decorate(modifier)
        val headerAlignment = Alignments.Defaults.rowVertical
        val rowArrangement = Arrangements.rowDefault
        val headerPolicy = RowPolicies.create(rowArrangement, headerAlignment, restartComposer, 48)
        val headerKeyHash = restartComposer.P
        val headerLocals = restartComposer.Q()
        val headerModifier = androidx.compose.ui.c.c(restartComposer, headerBase)
        restartComposer.s()
        if (restartComposer.O) {
            restartComposer.l(createNode)
        } else {
            restartComposer.C()
        }
        NodeUpdates.set(restartComposer, headerPolicy, setMeasurePolicy)
        NodeUpdates.set(restartComposer, headerLocals, setLocals)
        if (restartComposer.O || restartComposer.f() != headerKeyHash) {
            CompositeKeys.update(headerKeyHash, restartComposer, headerKeyHash, setKeyHash)
        }
        NodeUpdates.set(restartComposer, headerModifier, setModifier)
        val rowScope = RowScopeImpl.instance

        val boxBase = androidx.compose.foundation.layout.g.f(modifier, 12f)
        val boxPolicy = BoxPolicies.create(Alignments.Defaults.boxAlignment, false)
        val boxKeyHash = restartComposer.P
        val boxLocals = restartComposer.Q()
        val boxModifier = androidx.compose.ui.c.c(restartComposer, boxBase)
        restartComposer.s()
        if (restartComposer.O) {
            restartComposer.l(createNode)
        } else {
            restartComposer.C()
        }
        NodeUpdates.set(restartComposer, boxPolicy, setMeasurePolicy)
        NodeUpdates.set(restartComposer, boxLocals, setLocals)
        if (restartComposer.O || restartComposer.f() != boxKeyHash) {
            CompositeKeys.update(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
        }
        NodeUpdates.set(restartComposer, boxModifier, setModifier)
        val iconBase = androidx.compose.foundation.layout.i.n(modifier, 24f)
        restartComposer.L(-2102236489)
        // onClick's slot is 0x1c00. A new InvokeCallback is remembered only when that slot equals
        // 2048 or f() returns Composer.a.a; otherwise the stored one is reused.
        val clickChanged = (dirty and 0x1c00) == 2048
        var remembered = restartComposer.f()
        if (clickChanged || remembered === Composer.a.a) {
            remembered = InvokeCallback(onClick, 1)
            restartComposer.E(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = remembered as () -> Unit
        restartComposer.V(false)
        IconContent.show(
            ClickModifiers.clickable(iconBase, false, 0.0F, null, clickAction, restartComposer, 31),
            R.drawable.ic_left_arrow,
            (restartComposer.w(colorsLocal) as AppColors).primaryText(),
            null,
            restartComposer,
            0,
            8
        )
        restartComposer.V(true)

        val titleModifier = rowScope.weight(modifier, 1.0F, true)
        // A null title shows as an empty string.
        val titleValue = title ?: ""
        val typographyLocal = AppTheme.typography
        val titleStyle = (restartComposer.w(typographyLocal) as AppTypography).titleStyle
        TextContent.show(
            titleValue, titleModifier, (restartComposer.w(colorsLocal) as AppColors).primaryText(), 0L, null, null,
            null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, restartComposer, 0, 3120, 55288
        )
        restartComposer.V(true)

        val infoPolicy = RowPolicies.create(rowArrangement, Alignments.Defaults.infoRowVertical, restartComposer, 0)
        val infoKeyHash = restartComposer.P
        val infoLocals = restartComposer.Q()
        val infoModifier = androidx.compose.ui.c.c(restartComposer, modifier)
        restartComposer.s()
        if (restartComposer.O) {
            restartComposer.l(createNode)
        } else {
            restartComposer.C()
        }
        NodeUpdates.set(restartComposer, infoPolicy, setMeasurePolicy)
        NodeUpdates.set(restartComposer, infoLocals, setLocals)
        if (restartComposer.O || restartComposer.f() != infoKeyHash) {
            CompositeKeys.update(infoKeyHash, restartComposer, infoKeyHash, setKeyHash)
        }
        NodeUpdates.set(restartComposer, infoModifier, setModifier)
        // The first offset is Spacing.iconSize + Spacing.iconSpacing + 8.
        val timeModifier = androidx.compose.foundation.layout.g.j(
            modifier, Spacing.iconSize + Spacing.iconSpacing + 8, 0.0F, 0.0F, 0.0F, 14
        )
        val timeStyle = (restartComposer.w(typographyLocal) as AppTypography).timeStyle
        val timeColor = (restartComposer.w(colorsLocal) as AppColors).secondaryText()
        restartComposer.L(-1813913336)
        var statusText: Int? = null
        // With a null time, timeValue is null and the text is just " ·"; otherwise the
        // DateFormatting result comes before " ·".
        val timeValue = if (time == null) null else DateFormatting.format(time, restartComposer)
        restartComposer.V(false)
        TextContent.show(
            (timeValue ?: "") + " \u00b7", timeModifier, timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, true,
            1, 0, null, timeStyle, restartComposer, 0, 3456, 53240
        )
        val statusModifier = rowScope.weight(modifier, 1.0F, true)
        val statusStyle = (restartComposer.w(typographyLocal) as AppTypography).statusStyle
        val statusColor: Long
        // Both branches open with their own L key and share the V(false) after them. OPEN uses
        // openColor, while CLOSED and null use mutedColor.
        if (status == LookupSource.OPEN) {
            restartComposer.L(-1813903427)
            statusColor = (restartComposer.w(colorsLocal) as AppColors).openColor()
        } else {
            restartComposer.L(-1813902532)
            statusColor = (restartComposer.w(colorsLocal) as AppColors).mutedColor()
        }
        restartComposer.V(false)
        // A null status leaves statusText null, and it is passed to Strings.resolve as it is.
        if (status != null) {
            statusText = when (status) {
                LookupSource.OPEN -> R.string.tickets_open
                LookupSource.CLOSED -> R.string.tickets_closed
            }
        }
        TextContent.show(
            Strings.resolve(statusText, restartComposer), statusModifier, statusColor, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, statusStyle, restartComposer, 0, 0, 65528
        )
        // These two V(true) calls, together with the ones after the icon and the title, match the
        // four nodes started above, innermost first.
        restartComposer.V(true)
        restartComposer.V(true)
    }
    // The restart block gets the caller's changed, not dirty, along with the same four arguments.
    val restartScope = restartComposer.X()
    if (restartScope != null) {
        restartScope.block = TicketHeaderRestart(title, time, status, onClick, changed)
    }
}
