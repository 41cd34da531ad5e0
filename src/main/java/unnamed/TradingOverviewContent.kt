/*
 * Draws a trading fees overview: a title, the given level with a help icon, a slider between the
 * range bounds, three amount cards and a link-style button. A Box layers a background image under
 * a padded Column. All colors and text styles come from LocalAppColors and LocalAppTypography. The
 * composable keeps no state, and its two click callbacks are its only output. Level and the range
 * bounds are parsed to floats for the slider.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun TradingOverviewContent(
    currency: String,
    avgDailyAssets: String,
    onLearnMoreClick: () -> Unit,
    level: String,
    levelRange: Pair<String, String>,
    decimals: Int,
    showFeeInfo: Boolean,
    onFeeInfoClick: () -> Unit,
    spotAssets: String,
    dailyAssets: String
) {
    // The Box takes its size from the Column; matchParentSize sizes the image to that result
    // without adding to the measurement.
    Box(contentAlignment = Alignment.TopCenter) {
        BackgroundImage(
            modifier = Modifier.matchParentSize(),
            resId = R.drawable.blurred_bg_purple,
            contentScale = ContentScale.FillBounds
        )
        // Padding comes from TradingOverviewPadding, and the background still covers the padded
        // area because the Box wraps the whole Column.
        Column(
            modifier = Modifier.padding(TradingOverviewPadding),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.components_trading_overview_trading_fees),
                modifier = Modifier.padding(bottom = 14.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading
            )
            Row(Modifier.fillMaxWidth()) {
                LevelBadge(null, level)
                Spacer(Modifier.width(12.dp))
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The label and the level are joined with one space, so level "3" shows
                        // the level label, a space, then 3.
                        Text(
                            text = "${stringResource(R.string.components_trading_overview_level)} $level",
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.body
                        )
                        Spacer(Modifier.width(8.dp))
                        val iconModifier = Modifier.size(24.dp)
                        // The icon is always shown; it only reacts to clicks when fee info is enabled
                        ImageWidget(
                            modifier = if (showFeeInfo) {
                                iconModifier.clickableWithIndication(appRipple(), false, onFeeInfoClick)
                            } else {
                                iconModifier
                            },
                            resId = R.drawable.ic_question_circled,
                            tint = LocalAppColors.current.textSecondary
                        )
                    }
                    // level and both range bounds are parsed with String.toFloat, so any
                    // non-numeric value throws NumberFormatException during composition; level "2"
                    // with range ("0", "5") passes 2.0 within 0.0..5.0.
                    LevelSlider(
                        level.toFloat(),
                        Modifier.padding(top = 8.dp, bottom = 4.dp),
                        levelRange.first.toFloat()..levelRange.second.toFloat(),
                        decimals,
                        8.dp,
                        6.dp,
                        true,
                        false,
                        Pair(LocalAppColors.current.accent, LocalAppColors.current.inactive),
                        Pair(LocalAppColors.current.inactive, LocalAppColors.current.inactive),
                        null,
                        LocalAppColors.current.surface,
                        LocalAppColors.current.accent
                    )
                    // SpaceBetween pins the lower bound's label to the left edge and the upper
                    // bound's label to the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Unlike the level label above, the short label and the bound are
                        // concatenated with no space between them.
                        Text(
                            text = stringResource(R.string.components_trading_overview_level_short) + levelRange.first,
                            color = LocalAppColors.current.textSecondary,
                            style = LocalAppTypography.current.caption
                        )
                        Text(
                            text = stringResource(R.string.components_trading_overview_level_short) + levelRange.second,
                            color = LocalAppColors.current.textSecondary,
                            style = LocalAppTypography.current.caption
                        )
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            // IntrinsicSize.Max makes the row as tall as its tallest child, and fillMaxHeight on
            // both cards stretches the shorter card to match, so the cards stay equal when one
            // title or value wraps.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
            ) {
                // weight(1f) on both cards splits the width left after the 8dp spacer evenly, so a
                // 328dp row gives each card 160dp.
                InfoCard(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    title = UiText.resource(R.string.components_trading_overview_spot),
                    titleColor = LocalAppColors.current.textTertiary,
                    value = withCurrency(currency, formatAmount(Int.MAX_VALUE, 2, spotAssets)),
                    valueColor = LocalAppColors.current.textPrimary,
                    backgroundColor = LocalAppColors.current.cardBackground,
                    shape = RoundedCornerShape(12.dp),
                    enabled = true,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.Top
                )
                Spacer(Modifier.width(8.dp))
                // Same setup as the spot card; only the title and the dailyAssets amount differ.
                InfoCard(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    title = UiText.resource(R.string.components_trading_overview_daily_assets),
                    titleColor = LocalAppColors.current.textTertiary,
                    value = withCurrency(currency, formatAmount(Int.MAX_VALUE, 2, dailyAssets)),
                    valueColor = LocalAppColors.current.textPrimary,
                    backgroundColor = LocalAppColors.current.cardBackground,
                    shape = RoundedCornerShape(12.dp),
                    enabled = true,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.Top
                )
            }
            Spacer(Modifier.height(8.dp))
            // This full-width card leaves shape and vertical arrangement to InfoCard's defaults,
            // but formats its amount through the same formatAmount and withCurrency calls as the
            // two cards above.
            InfoCard(
                modifier = Modifier.fillMaxWidth(),
                title = UiText.resource(R.string.components_trading_overview_avg_daily_assets),
                titleColor = LocalAppColors.current.textTertiary,
                value = withCurrency(currency, formatAmount(Int.MAX_VALUE, 2, avgDailyAssets)),
                valueColor = LocalAppColors.current.textPrimary,
                backgroundColor = LocalAppColors.current.cardBackground,
                enabled = true,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
            )
            Spacer(Modifier.height(12.dp))
            // The button only forwards onLearnMoreClick and, unlike the help icon, does not depend
            // on showFeeInfo.
            TextActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.components_trading_overview_learn_about_fees),
                style = ButtonStyle.Link(14.dp, LocalAppColors.current.link, Color.Transparent),
                onClick = onLearnMoreClick
            )
        }
    }
}
