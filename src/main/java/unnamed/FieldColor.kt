package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour a form field's text takes. */
data class FieldColor(val color: Color)

/** The colour of each form field: the error colour for a field showing an error, else the text colour. */
@Composable
fun FieldColorResolver(isFieldError: (TransferField) -> Boolean): (TransferField) -> FieldColor {
    val colors = LocalAppColors.current
    return { field -> FieldColor(if (isFieldError(field)) colors.error else colors.textPrimary) }
}
