package unnamed

import androidx.compose.ui.graphics.Color
import java.math.RoundingMode
import java.util.Locale

/**
 * The statistics screen's items, one per payment type with a percentage and a colour (the
 * others are skipped): the type's name, its turnover with the currency, its share as text and as a
 * fraction, its colour. An unparseable colour string makes parseColor throw. It maps as
 * PkceTextUtils.toColoredItems (out of the build) does: the type's name goes in `name`, which the row
 * shows under the type's title, and nothing shows percentageText.
 */
fun toColoredItems(currency: String?, entries: List<MerchantTypeStatisticsModel>): List<MerchantStatisticsItemUiModel> =
    entries.mapNotNull { entry ->
        val percent = entry.turnoverPercent ?: return@mapNotNull null
        val colorHex = entry.iconColor ?: return@mapNotNull null
        // The type name is lowercased and its first letter title-cased, so INVOICE becomes Invoice.
        val label = entry.type.name.lowercase().replaceFirstChar { it.titlecase(Locale.getDefault()) }
        MerchantStatisticsItemUiModel(
            name = UiText.Str(label),
            type = entry.type,
            amount = StringUtils.formatPrice(currency, entry.turnover),
            percentageText = StringUtils.normalizeDecimal(percent.toString()).plus("%"),
            percentage = percent / 100,
            color = Color(android.graphics.Color.parseColor(colorHex)),
        )
    }

/** The number text with [decimals] decimals, rounded half up; text that is no number stays as it is. */
fun String.formatToString(decimals: Int): String =
    toBigDecimalOrNull()?.setScale(decimals, RoundingMode.HALF_UP)?.toPlainString() ?: this
