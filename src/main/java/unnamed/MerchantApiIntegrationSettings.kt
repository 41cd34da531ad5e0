package unnamed

import com.belvirel.corenavigation.Screen

class MerchantApiIntegrationSettings(router: NavRouter, screenClass: KClass<*>, flag: Boolean) : BaseScreenHolder2<Screen.SettingsMerchantApiIntegration>(router, screenClass, flag), ApiIntegrationNavigator {
  override fun selectPayoutApi() {
    // Opens the payout API screen through this holder's navigator.
    navigator.push(Screen.PayoutApi, PushConfig(4))
  }
}
