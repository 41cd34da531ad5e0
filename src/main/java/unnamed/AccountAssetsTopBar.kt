package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

/**
 * Top bar for the account assets screen. Trade accounts get the trade balances title and every
 * other type gets personal assets. Back and refresh clicks go straight to the given callbacks.
 */
class AccountAssetsTopBar(
    @JvmField val accountType: AccountType,
    @JvmField val onBackClick: () -> Unit,
    @JvmField val colorScheme: R12,
    @JvmField val behaviorMode: RW2,
    @JvmField val onRefreshClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the caller reports that nothing changed and the composer allows skipping, the bar
        // is not rebuilt.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val containerColor = AppTheme.colors(composer).topBarBackground()
            val colorsLocal = AppTheme.LocalColors
            val contentColor = (composer.w(colorsLocal) as AppColors).topBarContent()
            // Title
            val title = cK2.f(
                if (accountType == AccountType.TRADE) R.string.trade_balances else R.string.personal_assets
            )
            val modifier = androidx.compose.foundation.layout.i.e(
                androidx.compose.foundation.layout.g.h(androidx.compose.ui.e.a.a, 12f, 0.0f, 2),
                40f
            )
            val iconTint = SW2.b((composer.w(colorsLocal) as AppColors).textPrimary())
            val navigationIcon: Int? = R.drawable.ic_left_arrow
            // The refresh callback becomes the actions slot, so refresh shows up as a top bar
            // action.
            val actions = GY.c(-576301822, Ap(onRefreshClick), composer)
            TopBars.topBar(
                null, modifier, false, null, containerColor, contentColor, null, 0.0f, 0.0f, 0.0f,
                navigationIcon, false, null, onBackClick, null, null, null, actions,
                false, title, 0, null, null, null, 0.0f, colorScheme, behaviorMode, iconTint, null, false, null, null,
                composer, 48, 12582912, 0, 0, 1911937997, 1
            )
        }
    }
}
