package unnamed

import androidx.compose.ui.unit.dp

/** Spacing and sizes shared by the screens. The screen edge padding is 16 dp throughout. */
object Dimens {
    val TinySpacing = 4.dp
    val base = 8.dp
    val spacing = 8.dp
    val SmallSpacing = 16.dp
    val medium = 16.dp
    val margin = 16.dp
    val horizontalPadding = 16.dp
    // Differs from horizontalPadding only in case, so it needs its own JVM getter name.
    @get:JvmName("getHorizontalPaddingValue")
    val HorizontalPadding = 16.dp
    val screenPadding = 16.dp
    @get:JvmName("getScreenPaddingValue")
    val ScreenPadding = 16.dp
    val ScreenHorizontalPadding = 16.dp
    val contentPadding = 16.dp
    val cardPadding = 16.dp
    val sectionPadding = 16.dp
    val pageSpacing = 16.dp
    val fieldSpacing = 16.dp
    val BottomSpacing = 24.dp
    val iconSize = 24.dp
    val toolbarHeight = 56.dp
}

/** The same spacing under the names other screens use. */
typealias AppDimens = Dimens
typealias Dimensions = Dimens

val ScreenHorizontalPadding = Dimens.ScreenHorizontalPadding
val HorizontalPadding = Dimens.HorizontalPadding
val ScreenPadding = Dimens.ScreenPadding
val ContentPadding = Dimens.contentPadding
val DefaultPadding = Dimens.SmallSpacing
val SmallSpacing = Dimens.SmallSpacing
val generalSmallPadding = Dimens.SmallSpacing
val SpotCorePageSpacing = Dimens.pageSpacing
