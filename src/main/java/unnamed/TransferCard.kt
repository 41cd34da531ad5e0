package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TransferCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    note: String? = null,
    amount: String,
    backgroundColor: Long = ThemeLocals.systemBarsStyleLocal.current.cardBackgroundColor(),
    caption: String
) {
    StatisticsCard(
        modifier,
        padding = Dimens.SmallSpacing.let {  Padding(
            topPadding = it,
            startPadding = it,
            endPadding = it,
            bottomPadding = it
        )},
    ) {
        TransferCardContent(
            caption,
            title,
            amount,
            subtitle,
            backgroundColor,
            note
        )
    }
}
