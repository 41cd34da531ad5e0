/*
 * Composes the banner as one column inside the WeightScope it is invoked with. invoke receives
 * that scope, the Composer and a changed bitmask, and either skips or composes every node in
 * order. Each layout node (column, image box, badge box, row) is emitted the same way. A measure
 * policy, locals, a key hash and a modifier are obtained, a node is started, and those four values
 * are written into it in a fixed order. Optional parts sit inside composer.L/D groups that are
 * entered whether or not the part is shown.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Banner content: an image (with an error badge when [showIcon] is set), an optional title,
 * the message with an optional description next to it, and an optional subtitle.
 */
class InfoBanner(
    val title: UiText?,
    val subtitle: UiText?,
    val label: String,
    val showIcon: Boolean,
    val  messageRes: UiText.Str,
    val color: Long,
    val description: UiText?,
) : TriFunction {
    /**
     * Arguments arrive untyped and are cast on entry, so a wrong type for the scope, composer or
     * changed value throws ClassCastException.
     */
    override fun invoke(
        hw: Any?,
        c: Any?,
        changed: Any?,
    ): Any {
        hw as WeightScope
        val composer = c as Composer
        // Nothing changed: skip when the composer allows it.
        if (((changed as Number).toInt() and 0x11) == 16 && composer.t()) {
            // Reached when changed has bit 0x10 set and bit 0x01 clear. For example, changed 16
            // gives 16 and 0x11 = 16, while 17 gives 17 and falls to the else branch.
            composer.y()
        } else {
            val modifier = Modifier.Companion
            val columnModifier = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
            val columnAlignment = Alignments.centerHorizontally
            // Column children are laid out from the top and centered horizontally.
            val columnPolicy = columnMeasurePolicy(Arrangements.top, columnAlignment, composer, 48)
            val columnKeyHash = composer.F()
            val columnLocals = composer.B()
            val columnNodeModifier = androidx.compose.ui.c.c(composer, columnModifier)
            val nodeConstructor = UiNode.nodeConstructor
            if (composer.u() == null) {
                invalidApplier()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeConstructor)
            } else {
                composer.C()
            }
            val setMeasurePolicy = UiNode.setMeasurePolicy
            // Values are written in the order measure policy, locals, key hash, modifier, and
            // every node below repeats this order.
            updateNode(composer, columnPolicy, setMeasurePolicy)
            val setLocals = UiNode.setLocals
            updateNode(composer, columnLocals, setLocals)
            val setKeyHash = UiNode.setKeyHash
            // The key hash is written only when composer.m() is true or composer.f() differs from
            // it, so an equal hash on an existing node is not written again.
            if (composer.m() || composer.f() != columnKeyHash) {
                applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNode.setModifier
            updateNode(composer, columnNodeModifier, setModifier)

            // The box aligns its children to the bottom-end corner, so the badge composed after
            // the image is stacked over it in that corner.
            val imageBoxPolicy = boxMeasurePolicy(Alignments.bottomEnd, false)
            val imageBoxKeyHash = composer.F()
            val imageBoxLocals = composer.B()
            val imageBoxModifier = androidx.compose.ui.c.c(composer, modifier)
            if (composer.u() == null) {
                invalidApplier()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeConstructor)
            } else {
                composer.C()
            }
            updateNode(composer, imageBoxPolicy, setMeasurePolicy)
            updateNode(composer, imageBoxLocals, setLocals)
            if (composer.m() || composer.f() != imageBoxKeyHash) {
                applyKeyHash(imageBoxKeyHash, composer, imageBoxKeyHash, setKeyHash)
            }
            updateNode(composer, imageBoxModifier, setModifier)
            // label is the only banner field passed to the image; the other arguments are fixed
            // values.
            AsyncImage(null, null, 64, label, 0.0f, null, null, null, null, null, composer, 384, 1011)
            composer.L(1628115314)
            // The group opened just above closes at composer.D() after this if, so it is entered
            // whether or not the badge is shown.
            if (showIcon) {
                val clipped = clipToShape(modifier, badgeShape)
                val colorsLocal = LocalAppColors
                // The badge is clipped to badgeShape, and the badge background color from
                // LocalAppColors is combined with badgeBackgroundShape.
                val badgeModifier = androidx.compose.foundation.a.a(
                    clipped,
                    (composer.w(colorsLocal) as AppColors).badgeBackground(),
                    badgeBackgroundShape,
                )
                val badgePolicy = boxMeasurePolicy(Alignments.topStart, false)
                val badgeKeyHash = composer.F()
                val badgeLocals = composer.B()
                val badgeNodeModifier = androidx.compose.ui.c.c(composer, badgeModifier)
                if (composer.u() == null) {
                    invalidApplier()
                }
                composer.s()
                if (composer.m()) {
                    composer.l(nodeConstructor)
                } else {
                    composer.C()
                }
                updateNode(composer, badgePolicy, setMeasurePolicy)
                updateNode(composer, badgeLocals, setLocals)
                if (composer.m() || composer.f() != badgeKeyHash) {
                    applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                updateNode(composer, badgeNodeModifier, setModifier)
                // The icon uses the error-alert drawable, tinted with errorTint from the same
                // colors local.
                TintedIcon(
                    androidx.compose.foundation.layout.i.n(androidx.compose.foundation.layout.g.f(modifier, 2f), 20f),
                    com.belvirel.bundle.R.drawable.ic_error_alert,
                    (composer.w(colorsLocal) as AppColors).errorTint(),
                    null,
                    composer,
                    6,
                    8,
                )
                // Matches the badge's composer.s(), and the composer.J() after it matches the
                // image box's.
                composer.J()
            }
            composer.D()
            composer.J()
            // bannerSpacing separates the image box from the title.
            verticalSpacer(composer, 1074020531, modifier, bannerSpacing, composer)
            composer.L(-757296211)
            val title = this.title
            if (title != null) {
                // The title is resolved to a string through compose, then drawn with titleStyle
                // and titleColor.
                val titleText = title.compose(0, composer)
                val titleStyle = (composer.w(LocalAppTypography) as AppTypography).titleStyle
                TextStyleText(
                    titleText, null, (composer.w(LocalAppColors) as AppColors).titleColor(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530,
                )
            }
            composer.D()
            // The same 4f spacing separates the title from the message row and, when a subtitle
            // exists, the row from the subtitle.
            val spacing = 4f
            verticalSpacer(composer, 1074020531, modifier, spacing, composer)

            // The row holds the message and, when present, the description beside it, both aligned
            // to the top.
            val rowPolicy = rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
            val rowKeyHash = composer.F()
            val rowLocals = composer.B()
            val rowModifier = androidx.compose.ui.c.c(composer, modifier)
            if (composer.u() == null) {
                invalidApplier()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeConstructor)
            } else {
                composer.C()
            }
            updateNode(composer, rowPolicy, setMeasurePolicy)
            updateNode(composer, rowLocals, setLocals)
            if (composer.m() || composer.f() != rowKeyHash) {
                applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            updateNode(composer, rowModifier, setModifier)
            // messageRes is non-null, so the message is always drawn; it is resolved through
            // UiText.resolve rather than compose.
            val message = UiText.resolve(messageRes, composer, 0)
            val typographyLocal = LocalAppTypography
            val bodyStyle = (composer.w(typographyLocal) as AppTypography).bodyStyle
            // The message and the description share this color and bodyStyle.
            val messageColor = color
            TextStyleText(
                message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 0, 0, 65530,
            )
            composer.L(1628152531)
            val description = this.description
            if (description != null) {
                composer.L(1035289673)
                // Composed in its own group with an 8f modifier, so this element appears only when
                // a description exists.
                CollectionsAlias.fillWidth(composer, androidx.compose.foundation.layout.i.r(modifier, 8f))
                composer.D()
                TextStyleText(
                    description.compose(0, composer), null, messageColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, (composer.w(typographyLocal) as AppTypography).bodyStyle, composer, 0, 0,
                    65530,
                )
            }
            composer.D()
            // Matches the row's composer.s().
            composer.J()
            composer.L(-757269642)
            val subtitle = this.subtitle
            // subText is null when subtitle is null. A separate group below decides whether the
            // spacer and the text appear.
            val subText: String? = if (subtitle == null) {
                null
            } else {
                subtitle.compose(0, composer)
            }
            composer.D()
            composer.L(-757269159)
            // A subtitle adds both the 4f spacer and its text; without one, the banner ends at the
            // message row.
            if (subText != null) {
                verticalSpacer(composer, 1074020531, modifier, spacing, composer)
                val subtitleStyle = (composer.w(typographyLocal) as AppTypography).subtitleStyle
                TextStyleText(
                    subText, null, (composer.w(LocalAppColors) as AppColors).subtitleColor(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530,
                )
            }
            composer.D()
            // Matches the column's composer.s(), closing the whole banner.
            composer.J()
        }
        return Unit
    }
}
