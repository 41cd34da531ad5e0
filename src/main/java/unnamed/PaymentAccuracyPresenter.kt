package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The payment accuracy screen's navigation: once saved, back to the merchant's settings. */
class PaymentAccuracyPresenter(
    router: NavRouter,
    kClass: KClass<Screen.PaymentAccuracy>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.PaymentAccuracy>(router, kClass, clearArgsOnRead), PaymentAccuracyListener {

    override fun showMerchantSettings(merchantSettings: Screen.MerchantSettings) = saveMerchantSettings(merchantSettings)
}
