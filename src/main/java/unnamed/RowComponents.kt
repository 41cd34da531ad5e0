/*
 * Row and card composables that read colours and text styles from LocalAppColors and
 * LocalAppTypography. Each lays out a main text that takes the remaining width through weight(1f),
 * with an optional trailing chevron, spinner or caption. BorderedCard and OptionRow also handle
 * clicks, clipping and background. Colours switch on flags such as selected. No function keeps
 * state of its own, so callers pass everything in on each composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The title sits above the bordered box, so only the inner column responds to clicks. The selected
 * flag switches the title colour, border colour and background together.
 */
@Composable
fun BorderedCard(
    modifier: Modifier,
    title: UiText?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        if (title != null) {
            Text(
                text = title.compose(),
                color = if (selected) LocalAppColors.current.textPrimary else LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.subtitle
            )
            // Vertical padding applies both above and below the empty spacer, so the gap under the
            // title is 8.dp, not 4.dp.
            Spacer(Modifier.padding(vertical = 4.dp))
        }

        // Modifier order matters here. The border is drawn first, then clip keeps the background
        // and click ripple inside the same 10.dp corners. Padding comes last, so the clickable
        // area includes the padded margin.
        Column(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = if (selected) LocalAppColors.current.cardBorderSelected else LocalAppColors.current.cardBorder,
                    shape = RoundedCornerShape(10.dp)
                )
                .clip(RoundedCornerShape(10.dp))
                .background(
                    if (selected) LocalAppColors.current.cardBackgroundSelected else LocalAppColors.current.cardBackground,
                    RectangleShape
                )
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = Dimens.contentPadding, vertical = 12.dp)
        ) {
            content()
        }
    }
}

@Composable
fun TextWithChevron(
    modifier: Modifier = Modifier,
    text: UiText,
    color: Color = LocalAppColors.current.textPrimary,
) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // weight(1f) gives the text only the width left after the 24.dp chevron, so long text
        // wraps instead of pushing the icon out of the row.
        Text(
            text = text.compose(),
            modifier = Modifier
                .weight(1f),
            color = color,
            style = LocalAppTypography.current.body
        )

        TintedIcon(
            icon = R.drawable.ic_chevron_down,
            tint = color,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
fun LabeledValueRow(
    modifier: Modifier = Modifier,
    label: String?,
    value: String,
    color: Color = LocalAppColors.current.textPrimary,
    showChevron: Boolean = true,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // The label is handed to RemoteIcon as its url, so a non-null label draws an image from
        // that string rather than text. A 4.dp spacer then separates it from the value.
        if (label != null) {
            RemoteIcon(url = label)
            Spacer(4.dp)
        }
        Text(
            text = value,
            modifier = Modifier
                .weight(1f),
            color = color,
            style = LocalAppTypography.current.body
        )
        if (showChevron) {
            TintedIcon(
                icon = R.drawable.ic_chevron_down,
                tint = color,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@Composable
fun TextWithSubtitle(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    showChevron: Boolean,
) {

    // This colour is read here rather than inside the builder because the buildAnnotatedString
    // lambda is not composable, and CompositionLocal values can only be read during composition.
    val subtitleColor = LocalAppColors.current.textAccent

    // The title always gets a trailing space, so with a null subtitle the text ends in a space.
    // Only the subtitle, after withoutPeriod, takes the accent colour. If both are null, the text
    // is empty.
    val annotatedText = buildAnnotatedString {
        title?.let {
            append("$it ")
        }
        subtitle?.let {
            withStyle(style = SpanStyle(color = subtitleColor)) {
                append(it.withoutPeriod())
            }
        }
    }

    // The passed modifier is applied; the row always fills the available width.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = annotatedText,
            modifier = Modifier
                .weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body
        )

        if (showChevron) {
            TintedIcon(
                icon = R.drawable.ic_chevron_down,
                tint = LocalAppColors.current.textPrimary,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * The whole column is clickable, including the trailing content, and enabled = false turns off
 * clicks for all of it.
 */
@Composable
fun OptionRow(
    modifier: Modifier = Modifier,
    title: UiText.Res,
    textColor: Color = LocalAppColors.current.textPrimary,
    enabled: Boolean = true,
    icon: Int? = R.drawable.ic_wallet_2,
    prefix: String? = null,
    value: String? = null,
    showIndicator: Boolean = false,
    onClick: () -> Unit = {},
    trailing: @Composable ColumnScope.() -> Unit,
) {
    val typography = LocalAppTypography.current
    val colors = LocalAppColors.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface, RectangleShape)
            .clickable(enabled = enabled, onClick = onClick),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title.compose(),
                modifier = Modifier.weight(1f),
                color = textColor,
                style = typography.subtitle,
            )

            // The spinner takes precedence. The icon and caption appear only when not loading and
            // when prefix is non-null. A value passed without a prefix is never shown.
            if (showIndicator) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.5.dp
                )
            } else if (prefix != null) {
                // The icon defaults to ic_wallet_2, and passing null hides it while keeping the
                // caption.
                icon?.let {
                    TintedIcon(
                        icon = icon,
                        tint = colors.textTertiary,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(16.dp)
                    )
                }

                // Only a non-empty value is appended, after a space. For example, prefix "Balance"
                // with value "12" gives "Balance 12", while a value of null or "" gives just
                // "Balance".
                Text(
                    text = prefix + value?.takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty(),
                    color = colors.textTertiary,
                    style = typography.caption,
                )
            }
        }

        // The trailing content runs in the outer ColumnScope below the padded row, so it sits
        // outside Dimens.contentPadding and must set its own insets.
        trailing()
    }
}
