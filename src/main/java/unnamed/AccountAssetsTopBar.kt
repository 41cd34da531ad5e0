package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Top bar for the account assets screen. Trade accounts get the trade balances title and every
 * other type gets personal assets. Back and add clicks go straight to the given callbacks; the add
 * action sits in the bar's actions slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountAssetsTopBar(
    accountType: AccountType?,
    onBackClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    appBarState: TopAppBarState,
    onAddClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Title
    val title = UiText.resource(
        if (accountType == AccountType.TRADE) R.string.trade_balances else R.string.personal_assets
    )
    Toolbar(
        modifier = Modifier.padding(horizontal = 12.dp).height(40.dp),
        containerColor = colors.background,
        navigationIcon = R.drawable.ic_left_arrow,
        onNavigationClick = onBackClick,
        actionIcon = R.drawable.ic_plus,
        onActionClick = onAddClick,
        title = title,
        titleColor = colors.textPrimary,
        scrollBehavior = scrollBehavior,
        appBarState = appBarState,
    )
}
