/*
 * Draws a label with an icon in a price tag, a 24-unit gap, then a title line and a subtitle line,
 * separated by a 2-unit gap. The icon, title and subtitle each get a shimmer modifier, and every
 * shimmer call receives the compact flag. Colors and text styles come from the theme composition
 * locals on each call. When compact is true, both text lines show a single space, with fixed-size
 * placeholders: 78 wide for the title, 134 for the subtitle, and 14 high for both.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AmountLabelContent(
    val compact: Boolean,
    val iconResId: Int?,
    val title: String?,
    val subtitle: String?,
) : TriFunction<WeightScope, Composer, Int, Unit> {

    override fun invoke(
        weightScope: WeightScope,
        composer: Composer,
        changed: Int,
    ) {
        // When bits 2 and 4 of changed (mask 6) are both clear, the result of
        // composer.K(weightScope) chooses whether bit 4 or bit 2 is added. Otherwise the caller's
        // mask is used as it stands.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.K(weightScope)) 4 else 2)
        } else {
            changed
        }
        // Skip drawing when the scope is unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.y()
            return
        }

        val modifier = Modifier

        // The icon's shimmer uses the same placeholder color as the two text shimmers.
        val iconTint = ThemeHost.colors(composer).placeholder()

        PriceTagBox.DrawPriceTag(
            ShimmerModifier.shimmer(modifier, compact, 50f, null, null, iconTint, null, composer, 3078, 90),
            iconResId,
            0f,
            0L,
            0L,
            0f,
            null,
            0L,
            null,
            composer,
            0,
            508
        )

        Spacers.VerticalSpacer(24f, composer)

        // Either compact or a null title gives a single space, so Text never receives null. For
        // example, compact = false with title = null shows " ".
        val titleText = (if (!compact) title else null) ?: " "
        val typographyLocal = ThemeHost.TypographyLocal
        val titleStyle = (composer.w(typographyLocal) as TypographySet).titleStyle
        val colorsLocal = ThemeHost.ColorsLocal
        val titleColor = (composer.w(colorsLocal) as ThemeColors2).primaryText()
        // Both text placeholders share this height, and both shimmers share the 12 size.
        val placeholderHeight = 14f
        val shimmerSize = 12f
        val titleTint = (composer.w(colorsLocal) as ThemeColors2).placeholder()
        val titleHeight = SizeValue(placeholderHeight)
        val titleWidth = SizeValue(78f)
        TextComponents.Text(
            titleText,
            ShimmerModifier.shimmer(
                modifier, compact, shimmerSize, titleHeight, titleWidth, titleTint, null, composer, 224262, 66
            ),
            titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composer, 0, 0, 65528
        )
        Spacers.VerticalSpacer(2f, composer)

        // The subtitle follows the same rule as the title: compact or null gives " ".
        val subtitleText = (if (!compact) subtitle else null) ?: " "
        val subtitleStyle = (composer.w(typographyLocal) as TypographySet).subtitleStyle
        val subtitleColor = (composer.w(colorsLocal) as ThemeColors2).secondaryText()
        val subtitleTint = (composer.w(colorsLocal) as ThemeColors2).placeholder()
        val subtitleHeight = SizeValue(placeholderHeight)
        val subtitleWidth = SizeValue(134f)
        TextComponents.Text(
            subtitleText,
            ShimmerModifier.shimmer(
                modifier, compact, shimmerSize, subtitleHeight, subtitleWidth, subtitleTint, null, composer, 224262, 66
            ),
            subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
            composer, 0, 0, 65528
        )
    }
}
