/*
 * Builds the theme selection screen. ThemeSettingsScreen gets a Hilt view model, collects its
 * theme state with lifecycle awareness and passes it to ThemeSelector. ThemeSelector draws a
 * toolbar and a rounded row with one selectable cell per ThemeMode. Tapping a cell calls
 * onThemeSelected, which the screen routes to viewModel.setTheme; the new state then comes back
 * through themeState and moves the selection. SwitchSettingRow is the reusable cell, stacking an
 * icon, a label and a radio button in a clickable column.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R

/**
 * The whole column and the radio button call the same onClick, so a tap anywhere in the cell
 * selects it. The cell keeps no state of its own; enabled only sets the radio's selected flag.
 */
@Composable
fun SwitchSettingRow(modifier: Modifier, icon: Int, title: UiText, enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier
            .clickable { onClick() }
            .padding(top = 24.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TintedIcon(icon = icon)
        Spacer(Modifier.height(8.dp))
        Text(
            text = title.stringValueOf(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        RadioButton(selected = enabled, onClick = onClick, enabled = true)
    }
}

@Composable
fun ThemeSettingsScreen(navigator: ThemeNavigator) {
    val viewModel: ThemeStateViewModel = hiltViewModel()
    val state by viewModel.themeState.collectAsStateWithLifecycle()
    // remember(viewModel) keeps one lambda instance across recompositions while the view model
    // stays the same, so each state change does not hand ThemeSelector a new callback.
    return ThemeSelector(state, navigator::navigateBack, remember(viewModel) {{ mode: ThemeMode ->
        viewModel.setTheme(mode)
    }})

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeSelector(state: UserPrefs, onBack: () -> Unit, onThemeSelected: (ThemeMode) -> Unit) {
    // The same remembered app bar state feeds both the scroll behavior and the Toolbar, so the two
    // read one shared collapse state.
    val toolbarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(toolbarState)
    Column(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background),
    ) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = StringValues.resource(R.string.header_theme),
            scrollBehavior = scrollBehavior,
            appBarState = toolbarState,
            titleColor = LocalAppColors.current.textPrimary,
        )
        // Horizontal and top padding come before clip and background, so the rounded surface is
        // inset from the screen edges and starts 24dp below the toolbar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.SmallSpacing)
                .padding(top = 24.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(LocalAppColors.current.surface),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // One equal-width cell per ThemeMode in declaration order; only the cell equal to
            // state.themeMode shows as selected.
            ThemeMode.entries.map { mode ->
                SwitchSettingRow(
                    modifier = Modifier.weight(1f),
                    icon = when (mode) {
                        // The when is used as a value and has no else branch, so any new ThemeMode
                        // entry must get an icon here or the code will not compile.
                        ThemeMode.LIGHT -> R.drawable.theme_light
                        ThemeMode.DARK -> R.drawable.theme_dark
                        ThemeMode.SYSTEM -> R.drawable.theme_system
                    },
                    title = StringValues.resource(themeTitleRes(mode)),
                    enabled = mode == state.themeMode,
                    onClick = { onThemeSelected(mode) },
                )
            }
        }
    }
}
