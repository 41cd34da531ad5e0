package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

object NameField {

    @JvmStatic
    @Composable
    fun NameField(
        state: PaymentFormField.NameOfPayment,
        onValueChange: (String) -> Unit,
    ) {
        // The title uses textPrimary and the content uses textSecondary.
        val secondaryColor = AppTheme.LocalColors.current.textSecondary
        val primaryColor = AppTheme.LocalColors.current.textPrimary
        val labelStyle = AppTheme.LocalTypography.current.bodySmall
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
                        paddings = PaddingValues(
                            top = 4.dp
                        )
                    )
                }
                InputField(
                    supportingText = supportingText,
                    value = value,
                    placeholder = placeholder,
                    textStyle = textStyle,
                    enabled = state.enabled,
                    onValueChange = onValueChange,
                )
            },
        )
    }
}
