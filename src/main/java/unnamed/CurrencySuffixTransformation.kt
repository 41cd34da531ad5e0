package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

/**
 * Shows the currency code after the typed amount in [color], as "12.5 USDT". Empty input and an
 * empty code show the text alone.
 */
class CurrencySuffixTransformation(private val code: String, private val color: Color) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        if (original.isEmpty() || code.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val shown = buildAnnotatedString {
            append(original)
            withStyle(SpanStyle(color = color)) { append(" $code") }
        }
        // The suffix can't be edited: offsets past the amount map back to its end.
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset
            override fun transformedToOriginal(offset: Int): Int = if (offset > original.length) original.length else offset
        }
        return TransformedText(shown, mapping)
    }
}
