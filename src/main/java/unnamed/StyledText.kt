package unnamed

import androidx.compose.runtime.Composer

/**
 * Renders text with a custom or default color, a line limit and a text style.
 *
 * @property customColor Optional override for the text color. If null, uses `defaultColor`
 * @property defaultColor Color holder used when `customColor` is not specified
 * @property maxLines Maximum number of lines to display before text is truncated
 * @property textStyle Text style to apply
 */
class StyledText(
    val customColor: Color2?,
    val defaultColor: AnimatedColorHolder,
    val maxLines: Int,
    val textStyle: ColorToken
) : TriFunction<String, Composer, Int, Unit> {

    /**
     * Renders a Text element with the specified styling
     *
     * @param value The text content to display
     * @param composer Compose composer for UI building
     * @param changed Bit field indicating parameter changes for optimization
     */
    override fun invoke(
        value: String,
        composer: Composer,
        changed: Int
    ) {
        var binIComposer = changed
        // When the caller leaves the two low bits for value unset, they are set here: 0x4 if
        // composer.K(value) is true, otherwise 0x2.
        if ((changed and 0x6) == 0) {
            binIComposer = changed or if (composer.K(value)) 0x4 else 0x2
        }
        if ((binIComposer and 0x13) == 0x12 && composer.t()) {
            composer.y()
        } else {
            composer.L(1172798150)
            val textColor =
                customColor?.value ?: defaultColor.resolveBackgroundColor(composer)

            composer.D()
            // Only the value's bits (changed and 0xe) are forwarded to Text.
            Text(
                value, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                maxLines, 0, null, textStyle, composer, binIComposer and 0xe, 48, 55290
            )
        }
    }
}
