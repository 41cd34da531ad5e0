package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A small balance of an account beside its main one: [label] over [balance]; a tap calls [onClick]. */
@Composable
fun BalanceLabel(
    modifier: Modifier,
    label: UiText,
    balance: String,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier.appClickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(label.compose(), style = typography.caption, color = colors.textSecondary)
        Text(balance, style = typography.bodySemiBold, color = colors.textPrimary)
    }
}
