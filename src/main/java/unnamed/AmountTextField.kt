/*
 * Builds the amount card as a column: a caption from a string resource, then a row with the
 * leading content and a right-aligned decimal field, then optional hint and error lines, and last
 * a supporting line with an icon. The typed text and the supporting line take their colours from
 * the arguments; all other colours come from the app theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * An amount field in a rounded card: [label] above, [leadingContent] (the coin picker) before the
 * typed [value], [hint] (the allowed range) under it when [showHint], then [error] if any, and
 * [supportingInfo] (the balance) last.
 */
@Composable
fun AmountTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: Int,
    textColor: ColorOption,
    error: UiText?,
    hint: String,
    supportingInfo: SupportingInfo,
    leadingContent: @Composable () -> Unit,
    showHint: Boolean,
) {
    val colors = LocalAppColors.current
    // The background is drawn before the padding, so the rounded 16 dp card also covers the inner
    // 16 by 12 dp inset.
    Column(
        modifier = modifier
            .background(colors.fieldBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = stringResource(label), color = colors.textSecondary, style = LocalAppTypography.current.caption)
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            leadingContent()
            // weight(1f) gives the field all the width left after the leading content, and end
            // alignment keeps the digits against the right edge. The decimal keyboard is only a
            // keyboard hint: onValueChange still gets whatever text arrives, so checking the input
            // is up to the caller.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                textStyle = LocalAppTypography.current.body.copy(color = textColor.color, textAlign = TextAlign.End),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        }
        if (showHint) {
            Text(text = hint, color = colors.textSecondary, style = LocalAppTypography.current.caption)
        }
        // The hint and the error can both show at once, with the hint first.
        if (error != null) {
            Text(text = error.compose(), color = colors.error, style = LocalAppTypography.current.caption)
        }
        // The supporting line's own padding is applied first, then another 4 dp on top; its icon
        // and its text share the supporting colour.
        Row(modifier = Modifier.padding(supportingInfo.padding).padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            DrawableIcon(modifier = Modifier.size(16.dp), iconRes = supportingInfo.icon, tint = supportingInfo.color.color)
            Text(text = supportingInfo.text.compose(), color = supportingInfo.color.color, style = supportingInfo.style)
        }
    }
}
