/*
 * Builds the app's Material 3 top bars. Toolbar paints an animated background behind
 * ToolbarContent, which picks a small (optionally centered) or medium Material bar with
 * transparent colors and feeds one shared border state into the navigation icon, title and actions
 * slots. BackTopBar is a separate, simpler bar: it is driven by a ScrollState and also recolors
 * the hosting window's status bar. The three composition locals supply the bar heights that
 * ToolbarContent reads, and callers can override them. The file-level opt-in covers the
 * experimental Material 3 app bar APIs used throughout.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import com.belvirel.bundle.R

/**
 * Read as the expanded height of SMALL bars, centered or not. Being a static local, overriding it
 * recomposes the whole subtree under the provider, not only its readers.
 */
val defaultSmallSpacing = staticCompositionLocalOf {
    TopBarHeight(TopAppBarDefaults.TopAppBarExpandedHeight)
}

/**
 * Read as the expandedHeight of the MEDIUM bar in ToolbarContent.
 */
val defaultLargeSpacing = staticCompositionLocalOf {
    TopBarHeight(TopAppBarDefaults.MediumAppBarExpandedHeight)
}

/**
 * Read as the collapsedHeight of the MEDIUM bar, so it sets how far the bar shrinks under a scroll
 * behavior.
 */
val defaultMediumSpacing = staticCompositionLocalOf {
    TopBarHeight(TopAppBarDefaults.MediumAppBarCollapsedHeight)
}

// ═══════════════════════════════════════════════════════════════════════════════════════════
//  STANDARD TOP BAR
// ═══════════════════════════════════════════════════════════════════════════════════════════

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    centered: Boolean = false,
    size: ButtonSize = ButtonSize.SMALL,
    containerColor: Color = LocalAppColors.current.background,
    scrolledContainerColor: Color = Color.Transparent,
    scrolledProvider: (() -> Boolean)? = null,
    horizontalPadding: Dp = AppDimens.horizontalPadding,
    buttonSize: Dp = 40.dp,
    iconSize: Dp = 24.dp,
    navigationIcon: Int? = null,
    showNavigationIcon: Boolean = true,
    navigationDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    navigationText: String? = null,
    actionIcon: Int? = null,
    onActionClick: () -> Unit = {},
    actions: (@Composable RowScope.(Boolean, Color) -> Unit)? = null,
    isSubpage: Boolean = false,
    title: UiText? = null,
    titleMaxLines: Int = 1,
    titleColor: Color? = null,
    subtitle: UiText? = null,
    titleContent: (@Composable (@Composable (String) -> Unit) -> Unit)? = null,
    actionIconSize: Dp = 24.dp,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    appBarState: TopAppBarState? = null,
    border: TopBarBorder = TopBarBorder.Solid(LocalAppColors.current.border),
    menuConfig: TopBarMenuConfig? = null,
    showDivider: Boolean = false,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    bottomContent: (@Composable () -> Unit)? = null,
) {
    // Switches to the scrolled color once the bar is fully collapsed or fully overlapped.
    val backgroundColor = remember(scrolledContainerColor, containerColor, appBarState) {
        // derivedStateOf lets the fast-changing fractions cause a recomposition only when the
        // chosen color flips. With a null appBarState the list is empty, so the base
        // containerColor is always used.
        derivedStateOf {
            // Equality is exact: collapsed 0.6 and overlapped 1.0 give [false, true] and switch to
            // the scrolled color, but 0.999 keeps the base color.
            val reachedEnd = listOfNotNull(appBarState?.collapsedFraction, appBarState?.overlappedFraction)
                .map { it == 1.0f }
            if (reachedEnd.any { it }) scrolledContainerColor else containerColor
        }
    }
    // A spring (not a tween) lets a quick scroll back interrupt the change smoothly from the
    // current color.
    val animatedBackground = animateColorAsState(
        targetValue = backgroundColor.value,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
    )

    // The color is read inside the draw lambda, so each animation frame only redraws and does not
    // recompose. It also fills behind bottomContent, so that shares the bar's background.
    Column(modifier = modifier.drawBehind { drawRect(animatedBackground.value) }) {
        // Arguments are positional and must follow ToolbarContent's parameter order. An empty
        // Modifier is passed, so the caller's modifier styles only the Column.
        ToolbarContent(
            Modifier,
            contentModifier,
            centered,
            size,
            horizontalPadding,
            buttonSize,
            iconSize,
            navigationIcon,
            showNavigationIcon,
            navigationDescription,
            onNavigationClick,
            navigationText,
            actionIcon,
            onActionClick,
            actions,
            title,
            titleMaxLines,
            titleColor,
            subtitle,
            titleContent,
            isSubpage,
            scrollBehavior,
            border,
            actionIconSize,
            menuConfig,
            appBarState,
            showDivider,
            windowInsets,
        )
        // Placed under the bar in the same Column, so it scrolls with the bar's painted area.
        if (bottomContent != null) {
            bottomContent()
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════════════════
//  TOP BAR CONTENT
// ═══════════════════════════════════════════════════════════════════════════════════════════

@Composable
fun ToolbarContent(
    modifier: Modifier,
    contentModifier: Modifier,
    centered: Boolean,
    size: ButtonSize,
    horizontalPadding: Dp,
    buttonSize: Dp,
    iconSize: Dp,
    navigationIcon: Int?,
    showNavigationIcon: Boolean,
    navigationDescription: String?,
    onNavigationClick: () -> Unit,
    navigationText: String?,
    actionIcon: Int?,
    onActionClick: () -> Unit,
    actions: (@Composable RowScope.(Boolean, Color) -> Unit)?,
    title: UiText?,
    titleMaxLines: Int,
    titleColor: Color?,
    subtitle: UiText?,
    titleContent: (@Composable (@Composable (String) -> Unit) -> Unit)?,
    isSubpage: Boolean,
    scrollBehavior: TopAppBarScrollBehavior?,
    border: TopBarBorder,
    actionIconSize: Dp,
    menuConfig: TopBarMenuConfig?,
    appBarState: TopAppBarState?,
    showDivider: Boolean,
    windowInsets: WindowInsets,
) {
    // With the defaults of 24dp and 40dp the result is 40dp. Then, for a horizontalPadding of
    // 16dp, the offset below is 16 - 4 - (48 - 40) / 2 = 8dp. A button larger than 48dp turns the
    // last term negative and widens the offset.
    val maxButtonSize = iconSize.coerceAtLeast(buttonSize)
    // Shifts the buttons so their icons line up with the horizontal padding of a 48dp touch target.
    val navigationOffset = horizontalPadding - 4.dp - (48.dp - maxButtonSize) / 2

    // One instance is shared by the navigation icon, title and actions, so all three react to the
    // same border state.
    val borderState = remember(border) { TopBarBorderState(border, appBarState) }
    // resolveBorder is re-evaluated as appBarState changes, but readers recompose only when its
    // result differs.
    val borderProgress = remember(border, appBarState) { derivedStateOf { resolveBorder(border, appBarState) } }

    // Slot lambdas are built once here and handed to whichever Material bar is chosen below. The
    // same modifier reaches both the icon and the bar itself.
    val navigationIconContent: @Composable () -> Unit = {
        TopBarNavigationIcon(
            navigationOffset,
            showNavigationIcon,
            isSubpage,
            maxButtonSize,
            onNavigationClick,
            borderProgress,
            navigationIcon,
            navigationDescription,
            scrollBehavior,
            borderState,
            modifier,
            navigationText,
        )
    }
    // Gets the same navigationOffset and maxButtonSize as the navigation icon, plus the border
    // state and progress, so both ends of the bar use matching measurements.
    val actionsContent: @Composable RowScope.() -> Unit = {
        TopBarActions(
            actions,
            actionIcon,
            menuConfig,
            scrollBehavior,
            contentModifier,
            actionIconSize,
            borderState,
            borderProgress,
            navigationOffset,
            onActionClick,
            maxButtonSize,
        )
    }

    // Order matters: a subtitle forces the compact style whatever the size, so a MEDIUM bar with a
    // subtitle uses titleCompact.
    val titleStyle = when {
        subtitle != null -> LocalAppTypography.current.titleCompact
        size == ButtonSize.SMALL -> LocalAppTypography.current.titleSmall
        size == ButtonSize.MEDIUM -> LocalAppTypography.current.titleMedium
        else -> LocalAppTypography.current.titleMedium
    }
    // Gives the title slot the style chosen above plus the shared borderState.
    val titleContentLambda: @Composable () -> Unit = {
        TopBarTitle(title, subtitle, titleContent, titleColor, borderState, titleMaxLines, titleStyle)
    }

    // Only SMALL honours centered. Every variant uses transparent colors, so Material's own scroll
    // color change is off and Toolbar's drawBehind background shows through.
    when (size) {
        ButtonSize.SMALL -> {
            if (centered) {
                CenterAlignedTopAppBar(
                    title = titleContentLambda,
                    modifier = modifier,
                    navigationIcon = navigationIconContent,
                    actions = actionsContent,
                    expandedHeight = defaultSmallSpacing.current.height,
                    windowInsets = windowInsets,
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = Color.Transparent,
                    ),
                    scrollBehavior = scrollBehavior,
                )
            } else {
                TopAppBar(
                    title = titleContentLambda,
                    modifier = modifier,
                    navigationIcon = navigationIconContent,
                    actions = actionsContent,
                    expandedHeight = defaultSmallSpacing.current.height,
                    windowInsets = windowInsets,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = Color.Transparent,
                    ),
                    scrollBehavior = scrollBehavior,
                )
            }
        }
        ButtonSize.MEDIUM -> {
            // The scroll behavior moves this bar between the large and medium heights supplied by
            // the composition locals.
            MediumTopAppBar(
                title = titleContentLambda,
                modifier = modifier,
                navigationIcon = navigationIconContent,
                actions = actionsContent,
                collapsedHeight = defaultMediumSpacing.current.height,
                expandedHeight = defaultLargeSpacing.current.height,
                windowInsets = windowInsets,
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = Color.Transparent,
                    scrolledContainerColor = Color.Transparent,
                ),
                scrollBehavior = scrollBehavior,
            )
        }
    }

    // The shadow appears once the content overlaps the bar by more than half. It reads
    // scrollBehavior rather than appBarState, and a null behavior counts as 0, so it stays hidden.
    if (showDivider) {
        AnimatedVisibility(
            visible = (scrollBehavior?.state?.overlappedFraction ?: 0.0f) > 0.5f,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Emitted after the bar, so inside Toolbar's Column it sits directly below it.
            TopBarShadow()
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════════════════
//  BACK TOP BAR
// ═══════════════════════════════════════════════════════════════════════════════════════════

@Composable
fun BackTopBar(
    modifier: Modifier = Modifier,
    title: String?,
    backgroundColor: Color = LocalAppColors.current.background,
    iconColor: Color = LocalAppColors.current.textPrimary,
    titleColor: Color = LocalAppColors.current.textPrimary,
    backIcon: Int? = R.drawable.ic_left_arrow,
    backDescription: String = stringResource(R.string.ui_badge_back),
    iconSize: Dp = AppDimens.iconSize,
    horizontalPadding: Dp = 4.dp,
    verticalPadding: Dp = 12.dp,
    size: ButtonSize = ButtonSize.SMALL,
    scrollState: ScrollState = rememberScrollState(),
    actions: (@Composable () -> Unit)? = null,
    titleContent: (@Composable (@Composable (String) -> Unit) -> Unit)? = null,
    onBack: () -> Unit,
) {
    // Flips only when scrolling crosses zero, not on every scrolled pixel.
    val isScrolled = remember(scrollState) { derivedStateOf { scrollState.value > 0 } }
    // Any scroll offset above zero switches the bar to the surface color.
    val targetColor = if (isScrolled.value) LocalAppColors.current.surface else backgroundColor
    // A fixed 250ms tween; this animated value drives both the bar container and the status bar.
    val animatedBackground = animateColorAsState(
        targetValue = targetColor,
        animationSpec = tween(durationMillis = 250),
        label = "Background color animation",
    )
    // The animated color goes straight into the Material colors, unlike Toolbar, which keeps the
    // bar transparent.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = animatedBackground.value)

    // Dialogs own their window; otherwise walk the context chain up to the hosting activity.
    val view = LocalView.current
    // The loop stops at the first Activity or at a context that is not a ContextWrapper. In the
    // second case the cast yields null, and no window is found.
    val window: Window? = (view.parent as? DialogWindowProvider)?.window ?: run {
        var context: Context = view.context
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        (context as? Activity)?.window
    }
    // With no window the effect below does nothing, and the status bar is left untouched.
    val statusBar = if (window != null) SystemBarsStyleHolder(window) else null

    // Status bar follows the animated background and falls back to the base color when leaving.
    DisposableEffect(animatedBackground.value) {
        if (statusBar != null) {
            // Runs again for every animated frame because the color is the effect key.
            statusBar.window.statusBarColor = animatedBackground.value.toArgb()
        }
        // On each key change the old dispose runs before the new effect, so mid-animation it
        // briefly resets to backgroundColor and is then overwritten. Only on leaving composition
        // does backgroundColor remain.
        onDispose {
            if (statusBar != null) {
                statusBar.window.statusBarColor = backgroundColor.toArgb()
            }
        }
    }

    // The style also sizes the back icon, through its lineHeight.
    val titleStyle = when (size) {
        ButtonSize.SMALL -> LocalAppTypography.current.titleSmall
        ButtonSize.MEDIUM -> LocalAppTypography.current.titleMedium
    }

    // A null title draws nothing. titleContent gets only the default text composable and must call
    // it with its own string. Invoking it returns Unit, so the elvis falls back to titleText only
    // when titleContent is null.
    val titleLambda: @Composable () -> Unit? = {
        title?.let { text ->
            val titleText: @Composable (String) -> Unit = { value ->
                Text(text = value, color = titleColor, style = titleStyle)
            }
            titleContent?.invoke(titleText) ?: titleText(text)
        }
    }
    // A null backIcon removes the back button entirely. clip comes before clickable, so the ripple
    // stays inside the 40dp circle.
    val navigationLambda: @Composable () -> Unit? = {
        backIcon?.let { icon ->
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                    .clip(CircleShape)
                    .clickable(onClick = onBack)
                    .size(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                // size respects the minimum set just before it, so the icon is the larger of
                // iconSize and the line height. For example, 20dp from textUnitToDp against a 24dp
                // iconSize gives 24dp.
                TintedIcon(
                    modifier = Modifier
                        .defaultMinSize(minWidth = iconSize, minHeight = iconSize)
                        .size(textUnitToDp(titleStyle.lineHeight)),
                    icon = icon,
                    tint = iconColor,
                    contentDescription = backDescription,
                )
            }
        }
    }
    // Null actions leave the actions slot empty.
    val actionsLambda: @Composable () -> Unit? = {
        actions?.invoke()
    }

    // No scroll behavior is passed, so neither variant collapses. MEDIUM uses Material's default
    // heights rather than the composition locals, and both variants pad only for the status bar.
    when (size) {
        ButtonSize.SMALL -> {
            TopAppBar(
                title = { titleLambda() },
                modifier = modifier,
                navigationIcon = { navigationLambda() },
                actions = { actionsLambda() },
                windowInsets = WindowInsets.statusBars,
                colors = colors,
            )
        }
        ButtonSize.MEDIUM -> {
            MediumTopAppBar(
                title = { titleLambda() },
                modifier = modifier,
                navigationIcon = { navigationLambda() },
                actions = { actionsLambda() },
                windowInsets = WindowInsets.statusBars,
                colors = colors,
            )
        }
    }
}
