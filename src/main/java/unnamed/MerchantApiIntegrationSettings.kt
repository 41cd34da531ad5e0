/*
 * Navigator for the merchant API integration settings screen. Selecting payout API navigates to
 * Screen.PayoutApi through the inherited navigator.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class MerchantApiIntegrationSettings(router: NavRouter, screenClass: KClass<Screen.SettingsMerchantApiIntegration>, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.SettingsMerchantApiIntegration>(router, screenClass, clearArgsOnRead), ApiIntegrationNavigator {
  override fun selectPayoutApi() {
    navigator.navigate(Screen.PayoutApi)
  }
}
