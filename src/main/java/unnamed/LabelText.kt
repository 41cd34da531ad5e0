/*
 * Renders an optional label as composable text. It builds the string from the label, plus a
 * wrapped optional-marker suffix when requested, and picks a color from the given override or from
 * the theme's highlighted, primary or disabled text color. It then draws the string with the given
 * style. When the change bits and the composer both allow it, the body is skipped.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

internal class LabelText(
    private val label: UiText?,
    private val color: dW?,
    private val isHighlighted: Boolean,
    private val isDisabled: Boolean,
    private val showOptional: Boolean,
    private val textStyle: ColorToken,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the low two bits of changed equal 2 and composer.t() returns true;
        // in that case only composer.y() is called.
        if ((changed and 3) != 2 || !composer.t()) {
            // Each composer.L group opened here is closed by a matching composer.D, so adding an
            // early return between them would leave a group unbalanced.
            composer.L(-2064926143)
            // Stays null when label is null, which suppresses drawing below. For example, label
            // "Name" with showOptional set yields "Name" followed by a space and the
            // wrapParentheses result.
            val text =
                label?.let { uiText ->
                    val labelText = uiText.compose(0, composer)
                    // The resource is read every time; it is only shown when requested.
                    val optionalText =
                        StringValues.stringResource(
                            R.string.optional,
                            composer,
                        )
                    // listOfNotNull drops the suffix when showOptional is false, so no trailing
                    // space is produced.
                    listOfNotNull(
                        labelText,
                        if (showOptional) {
                            StringUtils.wrapParentheses(optionalText)
                        } else {
                            null
                        },
                    ).joinToString(separator = " ")
                }
            composer.D()
            val textColor =
                composer.L(-2064915631)
                    .run {
                        // A non-null a from color wins over theme colors. Highlighted is checked
                        // before disabled, so a highlighted disabled label still gets the
                        // highlighted color.
                        color?.a
                            ?: when {
                                isHighlighted -> {
                                    composer.L(-2064913821)
                                    val value =
                                        composer.w(ThemeHost.systemBarsStyleLocal).highlightedTextColor()
                                    composer.D()
                                    value
                                }

                                !isDisabled -> {
                                    composer.L(-2064912188)
                                    val value =
                                        composer.w(ThemeHost.systemBarsStyleLocal).primaryTextColor()
                                    composer.D()
                                    value
                                }

                                else -> {
                                    composer.L(-2064910716)
                                    val value =
                                        composer.w(ThemeHost.systemBarsStyleLocal).disabledTextColor()
                                    composer.D()
                                    value
                                }
                            }
                    }.also { composer.D() }
            // Nothing is drawn without a label, but the color lookup above still ran.
            if (text != null) {
                TextStyleText.render(
                    text = text,
                    color = textColor,
                    style = textStyle,
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                )
            }
        } else {
            composer.y()
        }
    }
}
