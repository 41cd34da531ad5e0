/*
 * Shows a calendar month's full standalone name in the app locale, first letter uppercased,
 * followed by a space and the year, in the theme's titleLarge primary text.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.format.TextStyle

@Composable
fun MonthHeader(modifier: Modifier, calendarMonth: CalendarMonth) {
    // The caller's modifier is chained after fillMaxWidth, so it applies to a box that already
    // fills the width.
    Box(
        modifier = Modifier.fillMaxWidth().then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        val label = calendarMonth.month
        Text(
            text = label.month
                .getDisplayName(TextStyle.FULL_STANDALONE, (LocaleHost.localAppLocale.current as AppLocale).locale)
                .replaceFirstChar { it.uppercaseChar() } + " " + label.year,
            style = (ThemeHost.contextLocal.current as TypographySet).titleLarge,
            color = (ThemeHost.systemBarsStyleLocal.current as ThemeColors2).primaryText(),
        )
    }
}
