package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * An order's details in a sheet: a toolbar that closes it, the [rows] whose value is not blank
 * (the side in the buy or sell colour), and for an open order a button that cancels it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDetailsSheet(
    rows: List<DetailRow>?,
    isOpen: Boolean,
    onClose: () -> Unit,
    onCancel: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxWidth()) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = colors.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onClose,
            title = UiText.resource(R.string.spot_order_details),
            titleColor = colors.textPrimary,
        )
        Column(
            Modifier
                .padding(horizontal = Dimens.SmallSpacing)
                .padding(bottom = Dimens.SmallSpacing)
                .verticalScroll(rememberScrollState())
        ) {
            rows?.filter { it.value.isNotBlank() }?.forEach { row ->
                // Only the side row is coloured by its value: "buy" in any case is positive, anything else negative.
                val valueColor = if (row.labelResId == R.string.components_trading_order_detail_side) {
                    if (row.value.equals("buy", ignoreCase = true)) colors.positive else colors.negative
                } else {
                    colors.textPrimary
                }
                LabeledIconContent(
                    title = UiText.resource(row.labelResId),
                    titleStyle = typography.bodyMedium,
                    titleColor = colors.textSecondary,
                    onClick = {},
                    subtitle = StringUtils.normalizeDecimal(row.value),
                    subtitleStyle = typography.bodyMedium,
                    subtitleColor = valueColor,
                    trailingIconResId = null,
                )
            }
            if (isOpen) {
                AppButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                    text = UiText.resource(R.string.spot_cancel_order),
                    style = ButtonStyle.Secondary,
                    onClick = onCancel,
                )
            }
        }
    }
}
