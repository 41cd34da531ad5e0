package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * A tappable row of the transfer form: [title] above, [content] (the choice made) and [text] on
 * one line, [subtitle] under it when not empty. [isError] draws the title in the error colour.
 */
@Composable
fun OptionRow(
    modifier: Modifier = Modifier,
    title: UiText,
    leadingIcon: Int? = null,
    text: String,
    subtitle: String = "",
    color: Color = LocalAppColors.current.textPrimary,
    isError: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = title.compose(), color = if (isError) colors.error else colors.textSecondary, style = typography.caption)
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingIcon?.let { Icon(painter = painterResource(it), contentDescription = null, tint = colors.iconTint) }
            Row(Modifier.weight(1f)) { content() }
            if (text.isNotBlank()) Text(text = text, color = color, style = typography.body)
        }
        if (subtitle.isNotEmpty()) Text(text = subtitle, color = colors.textSecondary, style = typography.caption)
    }
}

/** The coin chosen for the transfer, or a prompt to choose one. */
@Composable
fun SelectedCurrency(currency: TransferCurrencyUiModel?) {
    val colors = LocalAppColors.current
    Text(
        text = currency?.let { listOfNotNull(it.code, it.name).joinToString(" · ") } ?: UiText.resource(R.string.transfer_label_coin).compose(),
        color = if (currency != null) colors.textPrimary else colors.textSecondary,
        style = LocalAppTypography.current.body,
    )
}

/** The wallet chosen on one side of the transfer, in its field's colour; a dash while none is. */
@Composable
fun SelectedWallet(wallet: TransferSelectedWalletInfoUiModel, fieldColor: (TransferField) -> FieldColor) {
    Text(
        text = wallet.title ?: "—",
        color = fieldColor(TransferField.SELECT_WALLET).color,
        style = LocalAppTypography.current.body,
    )
}

/** The amount field's action: Max. enters the whole balance of the From wallet. */
@Composable
fun AmountActions(
    state: TransferUiState,
    isFieldError: (TransferField) -> Boolean,
    fieldColor: (TransferField) -> FieldColor,
    onAmountEntered: (String) -> Unit,
) {
    val balance = state.from.balance ?: return
    Text(
        text = UiText.resource(R.string.components_manual_convert_max_amount).compose(),
        color = if (isFieldError(TransferField.ENTER_AMOUNT)) fieldColor(TransferField.ENTER_AMOUNT).color else LocalAppColors.current.accent,
        style = LocalAppTypography.current.label,
        modifier = Modifier.clickable { onAmountEntered(balance) }.padding(8.dp),
    )
}

/**
 * The amount field of the transfer form: [label] above, the typed value shown through
 * [visualTransformation], [trailingContent] at its end, and under it the [error] or else the
 * [hint].
 */
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: Int,
    color: FieldColor,
    error: UiText?,
    hint: String?,
    trailingContent: @Composable () -> Unit,
    isError: Boolean,
    visualTransformation: VisualTransformation,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = localizedString(label), color = colors.textSecondary, style = typography.caption)
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = onValueChange,
            trailingIcon = trailingContent,
            isError = isError,
            textStyle = typography.body.copy(color = color.color),
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        val below = error?.compose() ?: hint
        if (below != null) Text(text = below, color = if (error != null) colors.error else colors.textSecondary, style = typography.caption)
    }
}
