/*
 * Composables that stack a form-style block in a column: optional leading content, a
 * bottom-aligned row of short status text with tinted icons, the caller's content, and a message
 * line. IconTextRow is the shared layout. LabeledIconRow only feeds it a header text as leading
 * content and passes its hint in as the label. StatusCard builds its own column, with error and
 * warning in the top row and info and success sharing the bottom row. In all three, the enabled
 * flag picks primary or secondary text color, and that color is used wherever an item brings no
 * color of its own.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Default gap used twice in IconTextRow: as the spacer under the icon row and as the top padding
 * of the message line.
 */
val DefaultSpacing: Dp = 6.dp

/**
 * Column order is leadingContent, icon row, spacer, trailingContent, then the message. The message
 * shows text when it is non-null and label.text otherwise, while label still supplies the icon,
 * color and style.
 */
@Composable
fun IconTextRow(
    modifier: Modifier,
    text: UiText? = null,
    textStyle: TextStyle = LocalAppTypography.current.body,
    icon: LabeledComponentText? = null,
    label: LabeledComponentText?,
    enabled: Boolean,
    showIcon: Boolean = enabled,
    spacing: Dp = DefaultSpacing,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Computed once and used as the fallback color for both the message icon and the message
        // text.
        val textColor = if (enabled) {
            LocalAppColors.current.textPrimary
        } else {
            LocalAppColors.current.textSecondary
        }
        leadingContent?.invoke()
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // The row spaces its children apart, but only the icon group is placed in it, so the
            // weighted spacer takes all free width and holds the group at the right end.
            if (icon != null) {
                // Pushes the icon row to the end
                Spacer(modifier = Modifier.weight(1f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val color = icon.color
                    val style = icon.textStyle
                    icon.icon?.let { iconRes ->
                        // The icon height follows the font size of the text style
                        val iconSize = style?.let { it.fontSize.value.dp }
                        TintedIcon(
                            modifier = if (iconSize != null) Modifier.height(iconSize) else Modifier,
                            icon = iconRes,
                            tint = color ?: LocalAppColors.current.disabled
                        )
                    }
                    Text(
                        text = icon.text.compose(),
                        modifier = Modifier.padding(start = 4.dp),
                        color = color ?: LocalAppColors.current.disabled,
                        style = style ?: LocalAppTypography.current.body
                    )
                }
            }
        }
        // The gap is added only when something was drawn above it, so an empty header area takes
        // no space.
        if (leadingContent != null || icon != null) {
            Spacer(modifier = Modifier.height(spacing))
        }
        trailingContent()
        // Switching between messages, for example from a null hint to an error text, animates the
        // change in content.
        AnimatedContent(
            targetState = text ?: label?.text,
            modifier = Modifier.padding(top = spacing),
            label = ""
        ) { targetText ->
            if (targetText != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // showIcon defaults to enabled. If the label gives no icon, the alert circle
                    // drawable is shown.
                    if (showIcon) {
                        TintedIcon(
                            modifier = Modifier,
                            icon = label?.icon ?: R.drawable.ic_alert_circle,
                            tint = label?.color ?: textColor
                        )
                    }
                    Text(
                        text = targetText.compose(),
                        color = label?.color ?: textColor,
                        style = label?.textStyle ?: textStyle
                    )
                }
            }
        }
    }
}

/**
 * Maps onto IconTextRow: hint becomes its label, content becomes trailingContent, and the header
 * text becomes leadingContent. Here enabled defaults to false, so showIcon is also off unless it
 * is set.
 */
@Composable
fun LabeledIconRow(
    modifier: Modifier = Modifier,
    label: UiText,
    text: UiText? = null,
    textStyle: TextStyle = LocalAppTypography.current.body,
    labelStyle: TextStyle = LocalAppTypography.current.caption,
    labelColor: Color? = null,
    icon: LabeledComponentText? = null,
    hint: LabeledComponentText? = null,
    enabled: Boolean = false,
    required: Boolean = false,
    showIcon: Boolean = enabled,
    spacing: Dp = DefaultSpacing,
    labelVisible: Boolean = true,
    content: @Composable () -> Unit
) {
    IconTextRow(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        icon = icon,
        label = hint,
        enabled = enabled,
        showIcon = showIcon,
        spacing = spacing,
        leadingContent = {
            if (labelVisible) {
                Text(
                    text = if (required) label.compose() + " *" else label.compose(),
                    color = labelColor ?: if (enabled) {
                        LocalAppColors.current.textPrimary
                    } else {
                        LocalAppColors.current.textSecondary
                    },
                    style = labelStyle
                )
            }
        },
        trailingContent = content
    )
}

/**
 * Layout order is action, then the top row with error at the start and warning at the end, then
 * content, then a row with info on the left and success on the right.
 */
@Composable
fun StatusCard(
    modifier: Modifier = Modifier,
    error: LabeledComponentText? = null,
    warning: LabeledComponentText? = null,
    info: LabeledComponentText? = null,
    success: LabeledComponentText? = null,
    enabled: Boolean = false,
    showIcon: Boolean = enabled,
    action: (@Composable () -> Unit)? = null,
    indentIcon: Boolean = false,
    content: @Composable () -> Unit
) {
    // The text style from the call site is read here and used as the fallback style for info and
    // success, not the app body style.
    val textStyle = LocalTextStyle.current
    Column(modifier = modifier.fillMaxWidth()) {
        val textColor = if (enabled) {
            LocalAppColors.current.textPrimary
        } else {
            LocalAppColors.current.textSecondary
        }
        action?.invoke()
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // Error has no spacer in front of it, so it stays at the start of the row. Its text
            // padding comes from its own paddingValues.
            if (error != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val color = error.color
                    val style = error.textStyle
                    error.icon?.let { iconRes ->
                        // The icon height follows the font size of the text style
                        val iconSize = style?.let { it.fontSize.value.dp }
                        TintedIcon(
                            modifier = if (iconSize != null) Modifier.height(iconSize) else Modifier,
                            icon = iconRes,
                            tint = color ?: LocalAppColors.current.disabled
                        )
                    }
                    Text(
                        text = error.text.compose(),
                        modifier = Modifier.padding(error.paddingValues),
                        color = color ?: LocalAppColors.current.disabled,
                        style = style ?: LocalAppTypography.current.body
                    )
                }
            }
            // The weighted spacer pushes warning to the end, with or without an error before it.
            if (warning != null) {
                // Pushes the warning row to the end
                Spacer(modifier = Modifier.weight(1f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val color = warning.color
                    val style = warning.textStyle
                    warning.icon?.let { iconRes ->
                        val iconSize = style?.let { it.fontSize.value.dp }
                        TintedIcon(
                            modifier = if (iconSize != null) Modifier.height(iconSize) else Modifier,
                            icon = iconRes,
                            tint = color ?: LocalAppColors.current.disabled
                        )
                    }
                    Text(
                        text = warning.text.compose(),
                        color = color ?: LocalAppColors.current.disabled,
                        style = style ?: LocalAppTypography.current.body
                    )
                }
            }
        }
        content()
        // This padding applies to the whole bottom row, so the success text is padded too.
        val infoPadding = info?.paddingValues
        // animateContentSize animates the height when info or success text appears or goes away.
        Row(
            modifier = (if (infoPadding != null) Modifier.padding(infoPadding) else Modifier).animateContentSize(),
            verticalAlignment = Alignment.Top
        ) {
            if (info?.text != null) {
                // An icon is drawn when showIcon is set or when info brings its own icon.
                if (showIcon || info.icon != null) {
                    // Fixed at 20dp, unlike the top-row icons, which follow the font size.
                    val iconModifier = Modifier.size(20.dp)
                    // Padding comes after size, so indentIcon insets the drawing by 4dp inside the
                    // same 20dp box.
                    TintedIcon(
                        modifier = if (indentIcon) iconModifier.padding(start = 4.dp) else iconModifier,
                        icon = info.icon ?: R.drawable.ic_alert_circle,
                        tint = info.color ?: textColor
                    )
                }
                Text(
                    text = info.text.compose(),
                    modifier = Modifier.padding(start = if (showIcon || info.icon != null) 4.dp else 0.dp),
                    color = info.color ?: textColor,
                    style = info.textStyle ?: textStyle
                )
            }
            // Weight 1f makes success fill the width left over after info, and End alignment puts
            // its text at the right edge. With no info, it spans the whole row.
            if (success?.text != null) {
                Text(
                    text = success.text.compose(),
                    modifier = Modifier.weight(1f),
                    color = success.color ?: textColor,
                    textAlign = TextAlign.End,
                    style = success.textStyle ?: textStyle
                )
            }
        }
    }
}
