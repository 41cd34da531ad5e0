package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The limit page of the convert screen: the host's pair in its from and to fields (each coin picked
 * through [onDateChange], a typed from amount handed back through [onValueChange]) and the rate.
 * The limit price and placing the order belong to the limit form (ManualConvertScreen), whose view
 * model this version lacks, so they are not shown yet.
 */
@Composable
fun LimitConvertContent(
    fromValue: ConvertValue,
    toValue: ConvertValue,
    onSwapClick: () -> Unit,
    onDateChange: (DateField) -> Unit,
    onValueChange: (ConvertValue) -> Unit,
    rateTitle: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        ConvertInput(label = R.string.components_manual_convert_from, convertValue = fromValue, onValueChange = { onValueChange(ValueRangeFormatter.formatWithRange(fromValue, it)) }, onSelectWallet = { onDateChange(DateField.FROM) })
        ConvertInput(label = R.string.components_manual_convert_to, convertValue = toValue, onValueChange = {}, onSelectWallet = { onDateChange(DateField.TO) })
        ConvertSpacer(height = 12.dp)
        rateTitle()
    }
}
