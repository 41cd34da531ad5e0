package unnamed

import androidx.compose.ui.graphics.Color
import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType

/**
 * One statistics row for display, pairing a payment type's formatted texts with its raw percentage
 * and color.
 */
data class MerchantStatisticsItemUiModel(
    val name: UiText.Str,
    val type: PaymentType,
    val amount: String,
    val percentageText: String,
    val percentage: Double,
    val color: Color
)
