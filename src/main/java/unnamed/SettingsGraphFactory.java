package unnamed;

import com.belvirel.corenavigation.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Graph builders. kind selects what is registered in the graph's entry point:
 * 7 (the AssetsScreenNavigator binding): the presenter for Screen.Assets, on the given router.
 * 11 (the shared settings graph, SharedGraphs.SharedSettingsHeaderGraph): the settings page and
 * the screens it opens (the account page opens the active sessions, the security page the
 * address whitelist (its address details and its add-address form), the secure wallets, the two-factor settings, the password change, the linked accounts and the e-mail/phone screen on this graph's stack; the business settings menu and
 * the payout API key it opens; the country / region picker).
 * The language menu, also opened from the settings page, opens the app and notification language lists here.
 */
public final class SettingsGraphFactory implements Function1 {
    public final int kind;

    public SettingsGraphFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                return new AssetsPresenter((NavRouter) obj, Reflection.getOrCreateKotlinClass(Screen.Assets.class), false);
            case 11:
                ScreenEntryPoint graph = (ScreenEntryPoint) obj;
                ScreenComposables2.showHeaderScreen(graph);
                ScreenComposables2.showSettingsSecurityScreen(graph);
                ScreenComposables2.showAddressWhitelistScreen(graph);
                ScreenComposables2.showSecureWalletsScreen(graph);
                ScreenComposables2.showAddressWhitelistDetailsScreen(graph);
                ScreenComposables2.showSecurityAddWhitelistAddressScreen(graph);
                ScreenComposables2.showThemeScreen(graph);
                ScreenComposables2.showCountryRegionScreen(graph);
                ScreenComposables2.showLanguageMenuScreen(graph);
                ScreenComposables2.showLanguageDisplayScreen(graph);
                ScreenComposables2.showLanguageNotificationScreen(graph);
                ScreenComposables2.showSettingsAccountScreen(graph);
                ScreenComposables2.showActiveSessionsScreen(graph);
                ScreenComposables2.showSettingsAccountDeletingScreen(graph);
                ScreenComposables2.showSecurityPasswordScreen(graph);
                ScreenComposables2.showAuthorizationScreen(graph);
                ScreenComposables2.showEmailPhoneScreen(graph);
                ScreenComposables2.showBusinessSettingsScreen(graph);
                ScreenComposables2.showPayoutApiScreen(graph);
                ScreenComposables2.showSecurityTwoFaScreen(graph);
                ScreenComposables2.showSecurityEnableTwoFaScreen(graph);
                ScreenComposables2.showSettingsNotificationsScreen(graph);
                ScreenComposables2.showNotificationsEnableScreen(graph);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No graph builder for kind " + this.kind);
        }
    }
}
