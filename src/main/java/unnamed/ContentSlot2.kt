/*
 * Composable slot that draws a TextComposables.Text starting on a new line, with SmallSpacing
 * padding on all four sides and text and background colours taken from theme text styles.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentSlot2(private val elementFactory: AnimatedModifierFactory) {

  @Composable
  operator fun ModifierFactory.invoke() {
    val spacing = Dimens.SmallSpacing
    // The modifier comes from elementFactory at fraction 0.45f.
    TextComposables.Text(
      modifier = elementFactory.withFraction(androidx.compose.foundation.layout.i.b, 0.45f),
      shouldStartOnNewLine = true,
      contentPadding = Padding(spacing, spacing, spacing, spacing),
      textColor = UtilityHolder.colorOf(ThemeHost.currentContext.bodyMedium.style.color),
      background = UtilityHolder.colorOf(
        ThemeHost.LocalTypography.current.titleLarge.style.color
      ),
      border = UtilityHolder.colorOf(
        SimpleCache.of(12)
      )
    )
  }
}
