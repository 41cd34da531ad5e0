/*
 * Shows a rate value as a disabled statistics card with 16 percent rounded corners, the theme card
 * background and small spacing on all sides, around a title and subtitle.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/**
 * The default title is read from string resources during composition.
 */
@Composable
fun showRate(
    title: String = stringResource(R.string.rate),
    subtitle: String,
    modifier: Modifier,
) {
    StatisticsCard(
        modifier = modifier,
        shape = RoundedCornerShape(16),
        enabled = false,
        color = LocalAppColors.current.cardBackground,
        padding =
            PaddingValues(
                start = Dimens.SmallSpacing,
                top = Dimens.SmallSpacing,
                end = Dimens.SmallSpacing,
                bottom = Dimens.SmallSpacing,
            ),
        content = {
            TitleSubtitleContent(
                title = title,
                subtitle = subtitle,
            )
        },
    )
}
