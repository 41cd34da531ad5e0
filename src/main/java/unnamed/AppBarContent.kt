/*
 * Renders an app bar built from list-row parts. The class is a row lambda that shows a country
 * picker and passes it the selection callback. The companion's AppBarContent wraps the slots into
 * remembered blocks, collects them into an ItemLayoutContent and draws it inside an ItemSurface.
 * appBarSlots places five slots in one layout node with a remembered measure policy, appBarTitle
 * applies a color and a resolved text style, and measureAppBarHeight computes the row height. Each
 * composable builds changed flags, may skip, and registers a restart block that carries its
 * arguments.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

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
        // When the masked flags equal 128 and the composer is skipping, the group is skipped and
        // the picker is not called again; otherwise the picker is composed.
        if ((flags and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CountryPicker(null, true, null, onCountrySelected, composer, 48, 5)
        }
    }

    /**
     * Building blocks of a list row: its surface, the slot layout, styled content and the row height.
     */
    companion object {
        @JvmField
        val extraSmallPadding: Float = 8f

        @JvmField
        val smallPadding: Float = 12f

        @JvmField
        val mediumPadding: Float = 16f

        /**
         * contentPadding, actionsPadding and titlePadding each copy the value before them at
         * initialization, so all three are 16f, and changing mediumPadding changes them together.
         */
        @JvmField
        val contentPadding: Float = mediumPadding

        @JvmField
        val actionsPadding: Float = contentPadding

        @JvmField
        val titlePadding: Float = actionsPadding

        /**
         * Draws the row surface and lays out the given slots; slots that are null are left out.
         */
        @JvmStatic
        fun AppBarContent(
            content: ComposableBlock,
            modifier: Modifier,
            overline: Function2<Composer, Int, Unit>?,
            supporting: Function2<Composer, Int, Unit>?,
            leading: Function2<Composer, Int, Unit>?,
            trailing: Function2<Composer, Int, Unit>?,
            colors: ItemColors,
            tonalElevation: Float,
            shadowElevation: Float,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.p(-1647707763)
            // Each checked parameter owns a bit pair in the flags. When changed has no bits in
            // that pair, 4, 256 or 1048576 is added if the check returns true, and 2, 128 or
            // 524288 if not. The constants or-ed in set fixed bits for the parameters that are not
            // checked.
            val i1 = (if ((changed and 6) == 0) (if (composerImpl.k(content)) 4 else 2) or changed else changed) or 0x30
            val i2 = (if ((changed and 0x180) == 0) i1 or (if (composerImpl.k(overline)) 256 else 128) else i1) or 0x36c00
            val i3 = (if ((0x180000 and changed) == 0) i2 or (if (composerImpl.K(colors)) 1048576 else 524288) else i2) or 0x6c00000
            // These are vars because the defaults branch replaces them, and the restart block at
            // the end captures whichever values were used.
            var elevation = tonalElevation
            var shadow = shadowElevation
            val itemModifier: Modifier
            val supportingContent: Function2<Composer, Int, Unit>?
            val leadingContent: Function2<Composer, Int, Unit>?
            val trailingContent: Function2<Composer, Int, Unit>?
            if ((0x2492493 and i3) == 38347922 && composerImpl.t()) {
                composerImpl.y()
                itemModifier = modifier
                supportingContent = supporting
                leadingContent = leading
                trailingContent = trailing
            } else {
                composerImpl.r0()
                val companion = Modifier
                val none: ComposableBlock? = null
                // Keeps the passed values when the defaults have already been applied.
                if ((changed and 1) != 0 && !composerImpl.c0()) {
                    composerImpl.y()
                    itemModifier = modifier
                    supportingContent = supporting
                    leadingContent = leading
                    trailingContent = trailing
                } else {
                    // Defaults path: both elevations take ItemDefaults.defaultElevation, the
                    // modifier becomes plain Modifier, and supporting, leading and trailing become
                    // null, so content and overline are the only slots that can be shown.
                    elevation = ItemDefaults.defaultElevation
                    shadow = elevation
                    itemModifier = companion
                    leadingContent = null
                    trailingContent = null
                    supportingContent = null
                }
                composerImpl.W()
                // Content is always wrapped together with colors. The optional slots below are
                // wrapped only when present and stay null otherwise, each inside its own L and
                // V(false) pair with a distinct key.
                val contentBlock = ComposableBlocks.remembered(-403249643, ContentSlot(1, content, colors), composerImpl)
                composerImpl.L(1640970492)
                val supportingBlock = if (supportingContent == null) null else ComposableBlocks.remembered(-1020860251, SupportingSlot(colors, supportingContent), composerImpl)
                composerImpl.V(false)
                composerImpl.L(1640980724)
                val overlineBlock = if (overline == null) null else ComposableBlocks.remembered(-764441232, OverlineSlot(colors, overline, 0), composerImpl)
                composerImpl.V(false)
                composerImpl.L(1640990750)
                val leadingBlock = if (leadingContent == null) null else ComposableBlocks.remembered(1400509200, LeadingSlot(colors, leadingContent), composerImpl)
                composerImpl.V(false)
                composerImpl.L(1641004177)
                val trailingBlock = if (trailingContent != null) ComposableBlocks.remembered(1512306332, TrailingSlot(colors, trailingContent), composerImpl) else none
                composerImpl.V(false)
                val surfaceModifier = SemanticsModifiers.semantics(companion, true, ItemSemantics.instance).then(itemModifier)
                val defaultElevation = ItemDefaults.defaultElevation
                val shape = ShapeResolver.resolve(ItemTokens.containerShape, composerImpl)
                val containerColor = colors.containerColor
                // The five blocks go in the order leading, trailing, content, overline,
                // supporting, the same order in which appBarSlots takes its parameters.
                val layout = ComposableBlocks.remembered(1502590376, ItemLayoutContent(leadingBlock, trailingBlock, contentBlock, overlineBlock, supportingBlock), composerImpl)
                val shifted = i3 shr 9
                ItemSurface.show(
                    surfaceModifier, shape, containerColor, colors.contentColor, elevation, shadow, null, layout, composerImpl,
                    (0xe000 and shifted) or 0xc00000 or (shifted and 0x70000), 64
                )
            }
            // If X returns a scope, its block is set to rerun this method with the values actually
            // used, defaults included, and with the original changed.
            val scope = composerImpl.X()
            if (scope != null) {
                scope.block = ItemRestart(content, itemModifier, overline, supportingContent, leadingContent, trailingContent, colors, elevation, shadow, changed)
            }
        }

        /**
         * Lays out the slots as one node; missing slots are replaced by their fallbacks.
         */
        @JvmStatic
        fun appBarSlots(
            leading: ComposableBlock?,
            trailing: ComposableBlock?,
            content: ComposableBlock,
            overline: ComposableBlock?,
            supporting: ComposableBlock?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.p(2052297037)
            // Flags gain one bit pair per slot: leading 4 or 2, trailing 32 or 16, content 256 or
            // 128, overline 2048 or 1024, supporting 16384 or 8192. A pair is filled only when
            // changed leaves it zero.
            var flags = if ((changed and 6) == 0) (if (composerImpl.k(leading)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composerImpl.k(trailing)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composerImpl.k(content)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composerImpl.k(overline)) 2048 else 1024)
            }
            if (((if ((changed and 0x6000) == 0) flags or (if (composerImpl.k(supporting)) 16384 else 8192) else flags) and 0x2493) == 9362 && composerImpl.t()) {
                composerImpl.y()
            } else {
                // When f returns the same object as Composer.a.a, a new ItemMeasurePolicy is
                // created and handed to E. Otherwise the returned object is reused, and the cast
                // below throws if it has another type.
                var policyHolder = composerImpl.f()
                val empty = Composer.a.a
                if (policyHolder === empty) {
                    policyHolder = ItemMeasurePolicy()
                    composerImpl.E(policyHolder)
                }
                val policy = policyHolder as ItemMeasurePolicy
                // The list always has five entries, in the order content, overline, supporting,
                // leading, trailing. A null slot takes its SlotFallbacks value, so positions never
                // shift when slots are missing.
                val slots = listOf<Function2<*, *, *>?>(
                    content,
                    overline ?: SlotFallbacks.overline,
                    supporting ?: SlotFallbacks.supporting,
                    leading ?: SlotFallbacks.leading,
                    trailing ?: SlotFallbacks.trailing
                )
                val companion = Modifier
                val slotContent = SlotListContent(slots)
                val block = ComposableBlock(true, -1953651383, slotContent)
                var adapterHolder = composerImpl.f()
                if (adapterHolder === empty) {
                    adapterHolder = MeasurePolicyAdapter(policy)
                    composerImpl.E(adapterHolder)
                }
                val measurePolicy = adapterHolder as LayoutPolicy
                val keyHash = composerImpl.P
                val locals = composerImpl.Q()
                val materialized = androidx.compose.ui.c.c(composerImpl, companion)
                val factory = UiNode.Setters.create
                composerImpl.s()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.C()
                }
                // The node receives its measure policy, locals, key hash and modifier in that
                // order. The key hash is set only when O is true or when f returns a value other
                // than keyHash.
                NodeUpdates.set(composerImpl, measurePolicy, UiNode.Setters.setMeasurePolicy)
                NodeUpdates.set(composerImpl, locals, UiNode.Setters.setLocals)
                val setKeyHash = UiNode.Setters.setKeyHash
                if (composerImpl.O || composerImpl.f() != keyHash) {
                    NodeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdates.set(composerImpl, materialized, UiNode.Setters.setModifier)
                NodeSupport.finish(0, block, composerImpl, true)
            }
            val scope = composerImpl.X()
            if (scope != null) {
                scope.block = LayoutRestart(leading, trailing, content, overline, supporting, changed)
            }
        }

        /**
         * Shows [content] with the given color and the text style resolved from [token].
         */
        @JvmStatic
        fun appBarTitle(color: Long, token: TextToken, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer.p(1133967795)
            var flags = if ((changed and 6) == 0) (if (composerImpl.i(color)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composerImpl.K(token)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composerImpl.k(content)) 256 else 128)
            }
            if ((flags and 0x93) == 146 && composerImpl.t()) {
                composerImpl.y()
            } else {
                // The text style is resolved from token on every composition that is not skipped,
                // and the flags are masked with 0x38e before being passed on.
                StyledContent.provide(color, TextTokens.resolve(token, composerImpl), content, composerImpl, flags and 0x38e)
            }
            val scope = composerImpl.X()
            if (scope != null) {
                scope.block = StyledContentRestart(color, token, content, changed)
            }
        }

        /**
         * Row height: at least the minimum height for the line count [i5] and the tallest slot plus [i6],
         * clamped to the maximum height of the constraints [l].
         */
        @JvmStatic
        fun measureAppBarHeight(h: PixelDensity, i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, l: Long): Int {
            // Line counts 1 and 2 each choose their own token; every other value, including 0 or
            // 4, uses the three-line height.
            val f = when (i5) {
                1 -> {
                    ItemTokens.oneLineHeight
                }

                2 -> {
                    ItemTokens.twoLineHeight
                }

                else -> {
                    ItemTokens.threeLineHeight
                }
            }
            val j = ConstraintsUtil.minHeight(l)
            val bottomHtml = h.roundToPx(f)
            val middleHtml = i
            val middleText = i1
            val scrolledTotal = i2 + i3 + i4
            val topHtml = Math.max(middleHtml, Math.max(scrolledTotal, middleText))
            // Example: i=40, i1=30 and i2+i3+i4=35 give 40, and with i6=16 that makes 56. A
            // constraint minimum of 0 and a line height that rounds to 64 make c 64, and a maximum
            // of 60 then returns 60.
            val c = Math.max(Math.max(j, bottomHtml), topHtml + i6)
            val htmlMax = ConstraintsUtil.maxHeight(l)
            if (c > htmlMax) {
                return htmlMax
            }
            return c
        }
    }
}
