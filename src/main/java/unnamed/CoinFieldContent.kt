/*
 * Renders a coin field row: a select-coin prompt when no coin is chosen, otherwise the label with
 * its value.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

class CoinFieldContent(
    private val hasCoin: Boolean,
    private val value: String?,
    private val label: String
) {
    @Composable
    fun render() {
        if (!hasCoin) {
            OptionRow(
                text = UiText.resource(R.string.ui_caption_select_coin)
            )
        } else {
            // A null value is shown as an empty string.
            val s = value ?: ""
            LabeledValueRow(
                title = label,
                value = s
            )
        }
    }
}
