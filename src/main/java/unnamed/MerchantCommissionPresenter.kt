package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The merchant commission screen's navigator; behaviour comes from BaseScreenHolder2, typed to
 * MerchantCommission: a dialog the view model asks for goes to the dialog host.
 */
internal class MerchantCommissionPresenter(
    navRouter: NavRouter,
    screenClass: KClass<Screen.MerchantCommission>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.MerchantCommission>(
    navRouter,
    screenClass,
    clearArgsOnRead
), MerchantCommissionArgs {
    override fun handleEvent(event: DialogAction) = handleEffect(event)
}
