/*
 * Shows a percent sign after non-empty field text without changing the stored value; empty text
 * stays empty so no lone sign appears.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PercentSuffixTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val transformedText = if (originalText.isNotEmpty()) "$originalText%" else ""

        val offsetTranslator = PercentOffsetMapping(originalText)

        return TransformedText(AnnotatedString(transformedText), offsetTranslator)
    }

    class PercentOffsetMapping(private val text: String) : OffsetMapping {
        /**
         * Offsets are clamped to the original length, so the cursor never lands after the added
         * sign: with "12", transformed offset 3 maps back to 2.
         */
        override fun originalToTransformed(offset: Int): Int = if (offset > text.length) text.length else offset
        override fun transformedToOriginal(offset: Int): Int = if (offset > text.length) text.length else offset
    }
}
