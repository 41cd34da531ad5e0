/*
 * Gives each screen colour name a palette role. The constructor takes the distinct colours of one
 * palette, and every property after it is a getter that returns one of those constructor values at
 * each read, holding nothing of its own. Screens reach the palette through current, which reads it
 * from ThemeHost's composition local, or through the AppColors and ThemeColors aliases. Since the
 * constructor values are read-only, an alias always equals its source for the life of the palette,
 * and changing a mapping here recolours every screen that reads that name.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app palette that ThemeHost provides (LightThemeColors or DarkThemeColors). The constructor
 * holds the distinct colours; the properties below it are the names the screens read, each one a
 * role of the palette.
 */
class ThemeColors2(
    val isLight: Boolean,
    val background: Color,
    val backgroundSecondary: Color,
    val surface: Color,
    val surfaceSecondary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val accent: Color,
    val onAccent: Color,
    val accentBackground: Color,
    val error: Color,
    val errorBackground: Color,
    val success: Color,
    val successBackground: Color,
    val warning: Color,
    val warningBackground: Color,
    val info: Color,
    val infoBackground: Color,
    val divider: Color,
    val border: Color,
    val disabled: Color,
    val iconInactive: Color,
    val scrim: Color,
    val shimmerBase: Color,
    val shimmerHighlight: Color,
) {
    // Backgrounds
    val backgroundPrimary: Color get() = background
    /**
     * These six all return background, so screens, content areas and toolbars cannot differ from
     * each other within one palette.
     */
    val backgroundColor: Color get() = background
    val screenBackground: Color get() = background
    val contentBackground: Color get() = background
    val toolbarBackground: Color get() = background
    val toolbarColor: Color get() = background
    // Drawn on a tile of the content colour, so it takes the background colour.
    val onContent: Color get() = background
    /**
     * Only this name returns backgroundSecondary; the cards, sheets and bars below return surface
     * instead.
     */
    val secondaryBackground: Color get() = backgroundSecondary
    val cardBackground: Color get() = surface
    val cardBackgroundColor: Color get() = surface
    val card: Color get() = surface
    val blockBackground: Color get() = surface
    val itemBackground: Color get() = surface
    val menuBackground: Color get() = surface
    val sheetBackground: Color get() = surface
    val bottomSheetBackground: Color get() = surface
    val bottomBarBackground: Color get() = surface
    val chartBackground: Color get() = surface
    val headerBackground: Color get() = surface
    val surfaceColor: Color get() = surface
    /**
     * Inputs, containers and secondary buttons share surfaceSecondary, as does the other party's
     * chat bubble.
     */
    val surfaceContainer: Color get() = surfaceSecondary
    val surfaceVariant: Color get() = surfaceSecondary
    val secondaryContainer: Color get() = surfaceSecondary
    val fieldBackground: Color get() = surfaceSecondary
    val container: Color get() = surfaceSecondary
    val inputBackground: Color get() = surfaceSecondary
    val iconBackground: Color get() = surfaceSecondary
    val keyBackground: Color get() = surfaceSecondary
    val buttonSecondary: Color get() = surfaceSecondary
    val buttonSurface: Color get() = surfaceSecondary
    val buttonBackground: Color get() = surfaceSecondary
    val closeButtonBackground: Color get() = surfaceSecondary
    val otherMessageBackground: Color get() = surfaceSecondary
    /**
     * Selected and unread states share accentBackground with the invoice kind further down, so
     * they look alike.
     */
    val selectedBackground: Color get() = accentBackground
    val unreadBackground: Color get() = accentBackground
    val backgroundSelected: Color get() = accentBackground
    val cardBackgroundSelected: Color get() = accentBackground
    /**
     * backgroundDisabled returns disabled itself, the same colour the palette gives disabled
     * elements.
     */
    val backgroundDisabled: Color get() = disabled
    val noticeBackground: Color get() = warningBackground
    val lockedFundsBackground: Color get() = warningBackground
    val scrimColor: Color get() = scrim
    /**
     * Loading placeholders use shimmerBase; shimmerHighlight has no alias and is read by its own
     * name.
     */
    val skeleton: Color get() = shimmerBase
    val chartPlaceholder: Color get() = shimmerBase

    // Text and icons
    val primaryText: Color get() = textPrimary
    /**
     * Primary text, icons, the selected tab, onSurface and onBackground all return textPrimary.
     */
    val text: Color get() = textPrimary
    val bodyText: Color get() = textPrimary
    val textColor: Color get() = textPrimary
    val defaultTextColor: Color get() = textPrimary
    val titleColor: Color get() = textPrimary
    val titleTextColor: Color get() = textPrimary
    val inputText: Color get() = textPrimary
    val inputTextColor: Color get() = textPrimary
    val itemValue: Color get() = textPrimary
    val bannerMessage: Color get() = textPrimary
    val otherMessageText: Color get() = textPrimary
    val content: Color get() = textPrimary
    val contentColor: Color get() = textPrimary
    val contentPrimary: Color get() = textPrimary
    val primaryContent: Color get() = textPrimary
    val textMain: Color get() = textPrimary
    val contextColor: Color get() = textPrimary
    val foreground: Color get() = textPrimary
    val onBackground: Color get() = textPrimary
    val onSurface: Color get() = textPrimary
    val toolbarContent: Color get() = textPrimary
    val iconPrimary: Color get() = textPrimary
    val iconColor: Color get() = textPrimary
    val iconContent: Color get() = textPrimary
    val iconTint: Color get() = textPrimary
    val tint: Color get() = textPrimary
    val tabSelected: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val cachedText: Color get() = textSecondary
    val secondaryTextColor: Color get() = textSecondary
    val secondary: Color get() = textSecondary
    val contentSecondary: Color get() = textSecondary
    val secondaryContent: Color get() = textSecondary
    val secondaryColor: Color get() = textSecondary
    val captionColor: Color get() = textSecondary
    val label: Color get() = textSecondary
    val labelText: Color get() = textSecondary
    val sectionTitle: Color get() = textSecondary
    val neutral: Color get() = textSecondary
    /**
     * darkGrey returns textSecondary in either palette, whatever that colour is there.
     */
    val darkGrey: Color get() = textSecondary
    val iconSecondary: Color get() = textSecondary
    val tabUnselected: Color get() = textSecondary
    val tertiary: Color get() = textTertiary
    /**
     * Input hints return textTertiary, while typed input text returns textPrimary.
     */
    val placeholder: Color get() = textTertiary
    val disabledText: Color get() = textDisabled
    val inactive: Color get() = iconInactive

    // Accent
    val primary: Color get() = accent
    val textAccent: Color get() = accent
    val link: Color get() = accent
    val actionText: Color get() = accent
    val actionColor: Color get() = accent
    val actionTint: Color get() = accent
    /**
     * actionBackground and userMessageBackground fill with accent, and their content pairs with
     * the onAccent names below, buttonContent and userMessageText.
     */
    val actionBackground: Color get() = accent
    val indicatorColor: Color get() = accent
    val tabIndicator: Color get() = accent
    val cursorColor: Color get() = accent
    val checkColor: Color get() = accent
    val checkmark: Color get() = accent
    val progress: Color get() = accent
    val progressIndicator: Color get() = accent
    val progressForeground: Color get() = accent
    val cardBorderSelected: Color get() = accent
    val userMessageBackground: Color get() = accent
    val gradientStart: Color get() = accent
    /**
     * The gradient runs from accent to info; gradientEnd is the only name in this group that does
     * not return accent or onAccent.
     */
    val gradientEnd: Color get() = info
    val buttonContent: Color get() = onAccent
    val textInverse: Color get() = onAccent
    val badgeContent: Color get() = onAccent
    val userMessageText: Color get() = onAccent

    // Lines and tracks
    val dividerColor: Color get() = divider
    /**
     * Progress tracks take divider, while ticks and outlines take border, so the two line colours
     * can differ.
     */
    val progressTrack: Color get() = divider
    val progressIndicatorTrack: Color get() = divider
    val progressBackground: Color get() = divider
    val track: Color get() = divider
    val tick: Color get() = border
    val stroke: Color get() = border
    val strokeColor: Color get() = border
    val outline: Color get() = border
    val inputBorder: Color get() = border
    val cardBorder: Color get() = border

    // States
    val negative: Color get() = error
    /**
     * Errors and the sell side share error, and success and the buy side share success, so trade
     * colours follow the palette's state colours.
     */
    val danger: Color get() = error
    val errorColor: Color get() = error
    val alertColor: Color get() = error
    val sell: Color get() = error
    val sellColor: Color get() = error
    val positive: Color get() = success
    val successColor: Color get() = success
    val buy: Color get() = success
    val buyColor: Color get() = success
    /**
     * orange returns warning in either palette, whatever hue that is.
     */
    val orange: Color get() = warning
    val pending: Color get() = warning
    val attention: Color get() = warning
    /**
     * The status icon uses the info pair, as recurring payments do below.
     */
    val statusIcon: Color get() = info
    val statusIconBackground: Color get() = infoBackground

    // Payment and wallet kinds
    val invoiceContent: Color get() = accent
    /**
     * Each payment kind pairs a content colour with its matching background: invoice on the accent
     * pair, recurring on info, static wallet on success.
     */
    val invoiceBackground: Color get() = accentBackground
    val recurringContent: Color get() = info
    val recurringBackground: Color get() = infoBackground
    val staticWalletContent: Color get() = success
    val staticWalletBackground: Color get() = successBackground
    /**
     * Wallet kinds take one colour each, from accent, info, success and warning.
     */
    val userWalletColor: Color get() = accent
    val cryptoWalletColor: Color get() = info
    val p2pWalletColor: Color get() = success
    val tradeWalletColor: Color get() = warning

    companion object {
        /** The palette ThemeHost provides at the call site. */
        val current: ThemeColors2
            @Composable get() = ThemeHost.systemBarsStyleLocal.current
    }
}

/** Other names the screens give the palette type. */
typealias AppColors = ThemeColors2
/**
 * Both aliases name the same class, so values pass between code using any of the three names
 * without conversion.
 */
typealias ThemeColors = ThemeColors2
