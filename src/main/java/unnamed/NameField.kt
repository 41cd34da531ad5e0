/*
 * Renders the payment-name input as a titled section. The section holds a full-width text field
 * that shows state.name and an error line below it when state carries an error message. Edits go
 * straight to onValueChange, and the shown value always comes from state.name.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

object NameField {

    @JvmStatic
    @Composable
    fun NameField(
        state: PaymentField.NameOfPayment,
        onValueChange: (String) -> Unit,
    ) {
        // The secondary color is the section content color and the primary color is the title
        // color.
        val secondaryColor = AppTheme.LocalColors.current.textSecondary
        val primaryColor = AppTheme.LocalColors.current.textPrimary
        // labelStyle is used for both the section title and the error line under the field.
        val labelStyle = AppTheme.LocalTypography.current.bodySmall
        // state.enabled reaches both the section and the input field. isError is true exactly when
        // state.error is non-null, and that same message fills the line below with a 4 dp top
        // padding and the alert icon.
        TitledSection(
            horizontalPadding = Dimens.screenPadding,
            titleRes = R.string.name_of_payment,
            titleStyle = labelStyle,
            titleColor = primaryColor,
            contentColor = secondaryColor,
            enabled = state.enabled,
            content = {
                val value = state.name
                val placeholder = StringValues.resource(R.string.ui_input_enter_name)
                val textStyle = AppTheme.typography.bodySmall
                val supportingText = state.error?.let { message ->
                    LabeledComponentText(
                        text = UiText.Str(message),
                        color = AppTheme.LocalColors.current.error,
                        icon = R.drawable.ic_alert_circle,
                        paddingValues = PaddingValues(
                            top = 4.dp
                        )
                    )
                }
                InputFieldComposables.InputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = value,
                    label = placeholder,
                    textStyle = textStyle,
                    enabled = state.enabled,
                    isError = supportingText != null,
                    onValueChange = onValueChange,
                )
                supportingText?.let {
                    // When the label has no color, Color.Unspecified lets Text fall back to its
                    // style or content color.
                    Text(
                        text = it.text.compose(),
                        modifier = Modifier.padding(it.paddingValues),
                        color = it.color ?: Color.Unspecified,
                        style = labelStyle,
                    )
                }
            },
        )
    }
}
