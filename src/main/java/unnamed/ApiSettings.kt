/*
 * Draws a settings screen with a toolbar and a card holding three tappable rows, each of which
 * forwards its click to a navigation callback. ApiSettingsScreen binds those callbacks to a
 * SettingsNavigator through method references. ApiSettingsItems only lays the rows out and keeps
 * no state of its own, so it can also be shown with plain lambdas and no navigator.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Each bound reference calls the matching navigator method at click time, so the screen never
 * builds navigation logic of its own.
 */
@Composable
internal fun ApiSettingsScreen(settings: SettingsNavigator) {
    ApiSettingsItems(
        onBack = settings::navigateBack,
        onApiWhitelist = settings::navigateToApiWhitelist,
        onPayoutApi = settings::navigateToPayoutApi,
        onAutoWithdrawal = settings::navigateToAutoWithdrawalWhitelist,
    )
}

/**
 * Opts into experimental Material 3 APIs so that this function may call code marked with that
 * annotation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ApiSettingsItems(
    onBack: () -> Unit,
    onApiWhitelist: () -> Unit,
    onPayoutApi: () -> Unit,
    onAutoWithdrawal: () -> Unit
) {
    // Shared by the section container and each of its items
    val itemModifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize()
    ) {
        // Both container colours are the same, so the toolbar keeps one colour whether or not
        // content is scrolled under it.
        Toolbar(
            containerColor = ThemeColors.current.toolbarColor,
            scrolledContainerColor = ThemeColors.current.toolbarColor,
            navigationIcon = R.drawable.ic_left_arrow,
            title = StringValues.resourceValue(R.string.header_business_settings),
            onNavigationClick = onBack,
            titleColor = AppTheme.colors.contentPrimary,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The card's own padding is zero, so the horizontal inset inside it comes only from
        // itemModifier on each row.
        ContentCard(
            modifier = itemModifier,
            contentPadding = PaddingValues(0.dp),
        ) {
            // The rows appear top to bottom in this order: whitelist, payout key, auto withdrawal.
            LabeledIconContent(
                modifier = itemModifier,
                title = StringValues.resourceValue(R.string.settings_white_list_apis_whitelist),
                iconResId = R.drawable.ic_white_list_2,
                iconTint = AppTheme.colors.contentPrimary,
                onClick = onApiWhitelist
            )
            LabeledIconContent(
                modifier = itemModifier,
                title = StringValues.resourceValue(R.string.settings_generate_api_payout_api_key),
                iconResId = R.drawable.ic_key_outlined,
                iconTint = AppTheme.colors.contentPrimary,
                onClick = onPayoutApi
            )
            LabeledIconContent(
                modifier = itemModifier,
                title = StringValues.resourceValue(R.string.settings_sidebar_auto_withdrawal),
                iconResId = R.drawable.ic_arrow2_down,
                iconTint = AppTheme.colors.contentPrimary,
                onClick = onAutoWithdrawal
            )
        }
    }
}
