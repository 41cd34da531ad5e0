/*
 * Renders one trade order as a clickable card with two rows: symbol and total on top, then order
 * type with date and status below, followed by an optional divider. All four texts share one
 * placeholder modifier whose visibility follows hideDivider, so the flag that hides the divider
 * also shows skeleton placeholders over every text. Missing values such as the symbol, total, date
 * or type fall back to empty or null text instead of failing. Canceled states are drawn in the
 * secondary color and all other states in the accent.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun TradeItemCard(
    order: TradeOrderUiModel,
    hideDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // One modifier instance is applied to all four texts, so they share the skeleton color, corner
    // radius 8 and a spring fade when the placeholder toggles.
    val placeholderModifier = Modifier.placeholder(
        color = LocalAppColors.current.skeleton,
        visible = hideDivider,
        cornerRadius = 8,
        fadeSpec = { spring() },
    )
    // A null onClick falls back to an empty lambda kept by remember, so the card stays clickable
    // and gets the same instance across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background, RectangleShape)
            .clickable(onClick = onClick ?: remember { {} })
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // SpaceBetween pushes the symbol to the start edge and the total to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Underscores become slashes, so BTC_USDT shows as BTC/USDT, and a null symbol shows
            // empty text.
            val symbol = order.symbol?.replace('_', '/') ?: ""
            Text(
                text = symbol,
                modifier = placeholderModifier,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )

            val total = order.total
            // A null total shows empty text instead of a formatted number.
            val totalText = if (total != null) total.normalizeDecimal() else ""
            Text(
                text = totalText,
                modifier = placeholderModifier,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
        }
        Spacer(Modifier.height(2.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            val state = order.state
            // Only the date part of the timestamp is shown; computed again when createdAt changes
            val timeText = remember(order.createdAt) {
                // Every order shows when it was placed (createdAt). Only the text before the
                // first space is kept, and null gives empty text.
                val dateTime = order.createdAt
                dateTime?.split(" ")?.firstOrNull() ?: ""
            }
            // A null order type gives a null resource id, which is passed on to
            // stringResourceOrNull.
            val typeRes = when (order.type) {
                SpotOrderType.MARKET -> R.string.trade_market
                SpotOrderType.LIMIT -> R.string.trade_limit
                null -> null
            }
            // The capitalized type label and the date text are joined with a middle dot.
            Text(
                text = "${StringUtils.capitalize(stringResourceOrNull(typeRes))} \u00b7 $timeText",
                modifier = placeholderModifier,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )

            // statusLabel maps the state to a resource, which is looked up and capitalized the
            // same way as the type label.
            val statusText = StringUtils.capitalize(stringResourceOrNull(statusLabel(state)))
            // Only CANCELED and CANCELED_BY_STOP get the secondary color, and every other state,
            // null included, gets the accent.
            val statusColor = if (state != OrderStatus.CANCELED && state != OrderStatus.CANCELED_BY_STOP) {
                LocalAppColors.current.accent
            } else {
                LocalAppColors.current.textSecondary
            }
            Text(
                text = statusText,
                modifier = placeholderModifier,
                color = statusColor,
                style = LocalAppTypography.current.caption,
            )
        }
    }
    // The divider is emitted after the Column, outside its padding and outside its click area.
    if (!hideDivider) {
        HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
    }
}
