/*
 * Shared size, spacing and title text constants for components, kept in one object so layouts read
 * the same values.
 */
package unnamed

object ComponentDimensions {
    val CardWidthLarge = 112.dp
    val DialogMaxWidth = 280.dp
    val SpacingXL = 48.dp
    val StrokeWidth = 3.dp
    val BorderWidth = 4.dp
    val HorizontalAlignment = CenterHorizontal
    val MaxLines = 5
    val DividerSpacing = 12.dp
    val SmallTextSpacing = 8.dp
    val ButtonSpacing = 24.dp

    val TitleFontSize = 14.sp
    val TitleFontWeight = FontWeight.Medium
    val TitleLineHeight = 20.sp
    val TitleLetterSpacing = 0.1.sp
}
