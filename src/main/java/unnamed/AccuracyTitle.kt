package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/** The payment accuracy card's title; a null [color] keeps the primary text color. */
@Composable
fun AccuracyTitle(color: Color?, isLoading: Boolean, percent: Float) {
    Text(
        text = stringResource(R.string.payments_accuracy),
        modifier = Modifier,
        color = color ?: LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.subtitle,
    )
}
