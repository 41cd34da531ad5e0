/*
 * Builds the account settings screen. AccountRoute gets a Hilt view model and sends its events to
 * an AccountEventHandler. It copies the state's isChecked into the shared LocalBooleanState and
 * clears that flag when the route leaves. It then passes navigation and delete callbacks to
 * AccountSection, which lays out a toolbar, a rounded card with one AccountItem row, and a danger
 * button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * Draws one full-width tappable row with a check icon, a 16 dp gap and the title. clickable comes
 * before padding, so the touch area also covers the 12 dp vertical and SmallSpacing horizontal
 * padding.
 */
@Composable
fun AccountItem(modifier: Modifier, title: UiText, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = Dimens.SmallSpacing,
                vertical = 12.dp,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TintedIcon(
            icon = R.drawable.ic_check,
            tint = ThemeHost.systemBarsStyleLocal.current.textPrimary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = title.compose(),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.bodyLarge,
        )
    }
}

@Composable
fun AccountRoute(view: SettingsAccountView) {
    val viewModel = hiltViewModel<AccountViewModel>()
    val state by viewModel.uiState.collectAsState()
    val checked = LocalBooleanState.current
    // The handler is remembered per view, so a new one is created only when a different view is
    // passed in. Events from viewModel.events are delivered to it.
    CollectEvents(viewModel.events, remember(view) { AccountEventHandler(view, 0) })
    // Resets the shared flag when the screen leaves the composition
    DisposableEffect(Unit) { AccountDismissCallback(checked) }
    // Runs again each time isChecked changes and copies the latest value into the shared flag. The
    // dispose callback above then forces the flag to false once the route leaves the composition.
    LaunchedEffect(state.isChecked) { checked.setChecked(state.isChecked) }
    // Back calls view.navigateBack, the active sessions row calls view.goBack, and delete goes to
    // the view model.
    AccountSection(
        onBack = view::navigateBack,
        onActiveSessions = view::goBack,
        onDeleteAccount = viewModel::handleNavigateToDeleteAccount,
    )
}


/**
 * Holds no state: every action arrives as a callback, so this layout does not touch the view model
 * itself.
 */
@Composable
fun AccountSection(onBack: () -> Unit, onActiveSessions: () -> Unit, onDeleteAccount: () -> Unit) {
    Column(
        modifier = Modifier
            .background(ThemeHost.systemBarsStyleLocal.current.background)
            .fillMaxSize()
    ) {
        Toolbar(
            containerColor = ThemeHost.systemBarsStyleLocal.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            title = UiText.resource(R.string.settings_account_account),
            onNavigationClick = onBack,
            titleColor = ThemeHost.systemBarsStyleLocal.current.textPrimary,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Padding is applied before clip and background, so the rounded surface card is inset from
        // the screen edges instead of spanning them.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.SmallSpacing)
                .clip(RoundedCornerShape(16.dp))
                .background(ThemeHost.systemBarsStyleLocal.current.surface)
        ) {
            AccountItem(
                modifier = Modifier,
                title = UiText.resource(R.string.settings_personal_security_active_sessions),
                onClick = onActiveSessions,
            )
        }

        // A weight of 1 takes all the height left over in the column, which pushes the delete
        // button to the bottom with 24 dp below it.
        Spacer(modifier = Modifier.weight(1f))

        AppButton(
            modifier = Modifier
                .padding(start = Dimens.SmallSpacing, end = Dimens.SmallSpacing, bottom = 24.dp)
                .fillMaxWidth(),
            text = UiText.resource(R.string.settings_account_delete_account),
            style = ButtonStyle.Danger,
            onClick = onDeleteAccount
        )
    }
}
