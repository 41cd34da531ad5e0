/*
 * Wraps the field content in a card with roundedShape(16) corners and passes every field argument
 * through to that content unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FormField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: Int?,
    labelColor: ColorValue?,
    supportingText: UiText? = null,
    placeholder: String,
    leadingIcon: FieldIcon? = null,
    trailing: FieldTrailing,
    singleLine: Boolean = true,
    colors: FormFieldColors = FormFieldColors.Default,
) {
    // The card's container color comes from the current theme's fieldBackground, so the caller's
    // colors argument only reaches the inner content and never the card.
    FormCard(
        modifier = modifier,
        shape = roundedShape(16),
        colors = fieldContainerColors(LocalAppColors.current.fieldBackground),
    ) {
        FormFieldContent(
            label = label,
            labelColor = labelColor,
            leadingIcon = leadingIcon,
            supportingText = supportingText,
            placeholder = placeholder,
            value = value,
            onValueChange = onValueChange,
            trailing = trailing,
            singleLine = singleLine,
            colors = colors,
        )
    }
}
