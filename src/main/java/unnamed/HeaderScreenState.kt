package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * The settings page's navigator (Screen.Header, the start of the shared settings graph): the
 * page's entries open inside that graph; active sessions, two-factor settings, KYC and the promo
 * code page are graphs of the root. Once logged out the app leaves the tabs for sign-in.
 */
class HeaderScreenState(
    router: NavRouter,
    screenClass: KClass<Screen.Header>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Header>(router, screenClass, clearArgsOnRead), ScreenNavigator2 {

    override fun onEvent(event: CacheRefreshEffect) {
        when (event) {
            is CacheRefreshEffect.Open -> when (val screen = event.screen) {
                is Screen.SettingsKycVerification -> openKycVerification(screen)
                is Screen.SecurityTwoFa -> NavigationHelper.open(navigator, RootGraphs.TwoFaGraph(screen))
                Screen.SettingsSecurityActiveSessions -> navigator.navigate(RootGraphs.ActiveSessionsGraph)
                Screen.SettingsPromoCode -> navigator.navigate(RootGraphs.PromoCodeGraph)
                else -> stack.navigate(screen)
            }
            CacheRefreshEffect.LoggedOut ->
                navigator.navigate(RootGraphs.SignInGraph) { popUpTo(GraphContainer.TabsGraph.name) { inclusive = true } }
        }
    }

    /** The profile card's id comes here to be copied: it goes to the clipboard. */
    override fun openUrl(url: String) {
        val context = stack.controller.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, url))
    }

    override fun openKycVerification(data: Screen.SettingsKycVerification) {
        NavigationHelper.open(navigator, RootGraphs.KycGraph(data))
    }

    override fun onBackClicked() = navigateBack()

    override fun onDismiss() = navigateBack()

    // The page sends none of these; its entries reach the navigator as events (onEvent).
    override fun onSupportClicked() = Unit

    override fun onHelpClicked() = Unit

    override fun onSaveClicked() = Unit

    override fun onRetryClicked() = Unit

    override fun onCopyClicked() = Unit

    override fun onShareClicked() = Unit
}
